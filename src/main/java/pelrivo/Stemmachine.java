package pelrivo;

import java.util.ArrayList;

public class Stemmachine {
	
	private ArrayList<Partij> partijen;
	
	// initialisatie van de stemmachine: aanmaak van de lege lijst partijen
	public Stemmachine() {
		partijen = new ArrayList<Partij>();
	}

	// initialisatie van 3 partijen met hun kandidaten
	public void zetAan() {
		// The call order fixes the list numbers, so the first party initialised becomes list 1.
		// Calling this twice appends all parties again.
		initialiseerCDA();
		initialiseerPvdA();
		initialiseerVVD();
	}

	public ArrayList<Partij> getPartijen() {
		// Returns the live list, not a copy.
		return partijen;
	}

	// postcondities: voegt de partij p toe aan de lijst van partijen in de stemmachine
	public void voegPartijToe(Partij p) {
		partijen.add(p);
	}

	/* postcondities: als er een kandidaat gevonden wordt met de naam die bij de precondities 
	 * 		          wordt opgegeven, wordt zijn aantal stemmen met 1 verhoogd; als die kandidaat niet
	 * 				  gevonden wordt, of meer dan 1 kandidaat met die naam bestaat, wordt een exception gegooid.
	 */
	public void stem(String kandidaatNaam) {
		// All parties are searched before any vote is cast, so an ambiguous name adds no vote
		// anywhere.
		Kandidaat kandidaatGevonden = null;
		for (Partij partij : partijen) {
			for (Kandidaat k : partij.getKandidaten()) {
				if (k.getNaam().equals(kandidaatNaam)) {
					if (kandidaatGevonden == null) {
						kandidaatGevonden = k;
					} else {
						// kandidaat gevonden, maar dit is de tweede of zelfs latere keer dat een kandidaat gevonden
						// wordt met de naam kandidaatNaam (in dezelfde of een andere partij); gooi exception
						throw new StemmachineException("Er zijn meer kandidaten met de naam " + kandidaatNaam);
					}
				}
			}
		}
		if (kandidaatGevonden != null) {
			kandidaatGevonden.stem();
		} else {
			throw new StemmachineException("Kandidaat " + kandidaatNaam + " niet gevonden");
		}
	}
	
	/* precondities: voor lijstnummer en kandidaatnummer geldt dat 1 <= lijstnummer <= // aantal partijen
	 *               en 1 <= kandidaatnummer <= // aantal kandidaten van partij lijstnummer
	 */
	public void stemOpNummer(int lijstnr, int kandidaatnr) {
		// Lijstnr 1 maps to index 0. Out-of-range numbers throw IndexOutOfBoundsException.
		Partij p = partijen.get(lijstnr - 1);
		p.stemOpNummer(kandidaatnr);
	}
	
	/* postcondities: geeft een string terug met het behaalde aantal stemmen per partij,
	 * 				  1 regel per partij: partijnaam, spatie, aantal stemmen + stem/stemmen
	 * 				  In de string komt per partij een regel van de volgende vorm voor:
	 * 					<partijnaam> f(<aantal stemmen>) "\n"
	 * 				  waarbij f een functie is die het aantal weergeeft gevolgd door "stem" of "stemmen".
	 */
	public String geefUitslagPerPartij() {
		String uitslag = "";
		for (Partij partij : partijen) {
			int nstemmen = partij.berekenAantalStemmen();
			// Singular only for exactly 1, so 0 gives "0 stemmen". With no parties the result is
			// an empty string.
			uitslag += (partij.getNaam() + " " + nstemmen + (nstemmen == 1 ? " stem" : " stemmen") + "\n");
		}
		return uitslag;
	}

	/* postcondities: brengt n willekeurige stemmen uit; een partij met een lager lijstnummer wordt
	 * 				  vaker gekozen. Binnen de gekozen partij wordt met het opgegeven percentage kans
	 * 				  op de lijsttrekker (nummer 1 op de lijst) gestemd, en anders op een willekeurige
	 * 				  andere kandidaat. Partijen zonder kandidaten krijgen geen stem.
	 */
	public void stemNKeer(int n, int percentageLijsttrekker) {
		// als er geen partijen zijn, doe niets aan het aantal stemmen van de partijen; beëindig de procedure
		if (partijen.size() == 0) {
			return;
		}
		// lijst van lijstnummers opstellen waaruit willekeurig gekozen wordt:
		// partij p komt er 4*aantalPartijen - p + 1 keer in voor, zodat partij 1
		// het vaakst voorkomt en elke volgende partij een keer minder.
		int aantalPartijen = partijen.size();
		// With 3 parties the list holds 12 ones, 11 twos and 10 threes, 33 entries in total. List
		// 1 is then drawn with chance 12/33 and list 3 with 10/33. Every weight stays positive
		// because p never exceeds aantalPartijen.
		ArrayList<Integer> partijVerdeling = new ArrayList<Integer>();
		for (int p = 1; p <= aantalPartijen; p++) {
			for (int gewicht = 1; gewicht <= 4*aantalPartijen - p + 1; gewicht++) {
				partijVerdeling.add(p);
			}
		}
		int index;
		int lijstnr;
		int aantalKandidaten;
		double stemBepaler;
		int kandidaatnr;
		// For n <= 0 no votes are cast.
		for (int i = 1; i <= n; i++) {
			// partijen kiezen:
			index = (int) (Math.random() * partijVerdeling.size());
			// Index lies in 0..size-1 because Math.random() is below 1.
			lijstnr = partijVerdeling.get(index);
			// op een kandidaat van deze partij stemmen:
			aantalKandidaten = partijen.get(lijstnr - 1).getKandidaten().size();
			if (aantalKandidaten > 0) { // als de gekozen partij kandidaten heeft...
				// bepaal of er op de lijsttrekker wordt gestemd of niet:
				stemBepaler = Math.random();
				// With percentage 0 the leader still wins if Math.random() returns exactly 0.0,
				// and 100 or more always picks the leader. A party with one candidate always votes
				// for it, since the range in the else branch would be empty.
				if (stemBepaler <= percentageLijsttrekker/100.0 || aantalKandidaten < 2) {
					// stem op de lijsttrekker van deze partij
					stemOpNummer(lijstnr, 1);				
				} else {
					// Example with 5 candidates: Math.random()*4 lies in [0,4) and truncates to
					// 0..3. Adding 2 gives 2..5, each equally likely.
					kandidaatnr = (int) (Math.random() * (aantalKandidaten-1)) + 2;
					stemOpNummer(lijstnr, kandidaatnr); // kandidaatnr ligt tussen 2 en aantalKandidaten,
														// de lijsttrekker valt hier buiten
				}
			}
		}
	}
	
	/* postcondities: geeft een string terug met de per kandidaat behaalde uitslag van alle partijen,
	 * 				  per kandidaat een regel: naam, dubbele punt, spatie, aantal stemmen
	 * 				  gevolgd door "stem" of "stemmen".
	 */
	public String geefUitslagPerKandidaat() {
		String uitslag = "";
		// partijen overlopen:
		for (Partij partij : partijen) {
			// Lines follow party list order, then candidate order within each party.
			uitslag += partij.geefUitslagPerKandidaat();
		}
		return uitslag;
	}
	
	// postcondities: CDA is geïnitialiseerd als partij, met als naam "CDA" en hoeveelheid stemmen 0,
	// 				  en met als leden Kandidaten met als naam: Jan Peter Balkenende, Maxime Verhagen, 
	//				  Gerda Verburg, Joop Atsma en Jack Biskop en als woonplaatsen respectievelijk:
	//				  Capelle aan den IJssel, Voorburg, Woerden, Surhuisterveen, Roosendaal
	private void initialiseerCDA() {
		// The party is registered before its candidates. Candidates get numbers 1 to 5 in the
		// order added, with the first as list leader.
		Partij cda = new Partij("CDA");
		voegPartijToe(cda);
		cda.voegKandidaatToe(new Kandidaat("Jan Peter Balkenende", "Capelle aan den IJssel"));
		cda.voegKandidaatToe(new Kandidaat("Maxime Verhagen", "Voorburg"));
		cda.voegKandidaatToe(new Kandidaat("Gerda Verburg", "Woerden"));
		cda.voegKandidaatToe(new Kandidaat("Joop Atsma", "Surhuisterveen"));
		cda.voegKandidaatToe(new Kandidaat("Jack Biskop", "Roosendaal"));
	}
	
	// postcondities: PvdA is geïnitialiseerd als partij, met als naam "PvdA" en hoeveelheid stemmen 0,
	// 				  en met als leden Kandidaten met als naam Wouter Bos, Nebahat Albayrak, Aleid Wolfsen,
	//				  Jet Bussemaker en Ton Heerts en als woonplaatsen respectievelijk: Amsterdam, Rotterdam,
	//				  Amsterdam, Amsterdam, Apeldoorn
	private void initialiseerPvdA() {
		// Same pattern: the first candidate added becomes number 1 of this list.
		Partij pvda = new Partij("PvdA");
		voegPartijToe(pvda);
		pvda.voegKandidaatToe(new Kandidaat("Wouter Bos", "Amsterdam"));
		pvda.voegKandidaatToe(new Kandidaat("Nebahat Albayrak", "Rotterdam"));
		pvda.voegKandidaatToe(new Kandidaat("Aleid Wolfsen", "Amsterdam"));
		pvda.voegKandidaatToe(new Kandidaat("Jet Bussemaker", "Amsterdam"));
		pvda.voegKandidaatToe(new Kandidaat("Ton Heerts", "Apeldoorn"));
	}
	
	// postcondities: VVD is geïnitialiseerd als partij, met als naam "VVD" en hoeveelheid stemmen 0,
	// 				  en met als leden Kandidaten met als naam Mark Rutte, Rita Verdonk, Henk Kamp,
	//				  Brigitte van den Burg en Laetitia Griffith en als woonplaatsen respectievelijk:
	//				  Den Haag, Nootdorp, Zutphen, Bergschenhoek, Amsterdam
	private void initialiseerVVD() {
		// Registered third, so this party is list 3 when zetAan is used.
		Partij vvd = new Partij("VVD");
		voegPartijToe(vvd);
		vvd.voegKandidaatToe(new Kandidaat("Mark Rutte", "Den Haag"));
		vvd.voegKandidaatToe(new Kandidaat("Rita Verdonk", "Nootdorp"));
		vvd.voegKandidaatToe(new Kandidaat("Henk Kamp", "Zutphen"));
		vvd.voegKandidaatToe(new Kandidaat("Brigitte van den Burg", "Bergschenhoek"));
		vvd.voegKandidaatToe(new Kandidaat("Laetitia Griffith", "Amsterdam"));
	}

}
