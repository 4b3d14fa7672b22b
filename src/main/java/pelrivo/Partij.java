package pelrivo;

import java.util.ArrayList;

public class Partij {

	private String naam;
	private ArrayList<Kandidaat> kandidaten;
	/**
	 * Set to true once a name is added twice within this party. No method resets it.
	 */
	private boolean dubbeleNaam;

	// initialisatie van een partij met de opgegeven naam: aanmaak van een lege lijst in de partij
	public Partij(String naam) {		
		this.naam = naam;
		kandidaten = new ArrayList<Kandidaat>();
		dubbeleNaam = false;
	}
	
	public String getNaam() {
		return naam;
	}
	
	/**
	 * Returns the field itself, so callers see and change the live list. List order defines
	 * candidate numbers, and index 0 is number 1.
	 */
	public ArrayList<Kandidaat> getKandidaten() {
		return kandidaten;
	}
	
	/* postcondities: de kandidaat k wordt toegevoegd aan de lijst van kandidaten van de partij.
	 * 				  als er in de partij al een kandidaat is met dezelfde naam als de kandidaat die 
	 * 				  wordt toegevoegd, wordt de boolse variabele dubbeleNaam op true gezet.
	 */
	public void voegKandidaatToe(Kandidaat k) {
		// naam-uniciteits-check: geplaatst in deze methode i.p.v. in de Kandidaat-klasse, omdat de kandidaten in 
		// verschillende partijen hetzelfde kunnen heten. Alleen binnen een partij moet de naam uniek zijn.
		if (zoek(k.getNaam()) != null) {
			dubbeleNaam = true;
		}
		// The candidate is added even when the name is a duplicate. Only the flag records the
		// clash.
		kandidaten.add(k);
	}
	
	/* postcondities: geeft de kandidaat in deze partij met de opgegeven naam terug, als die er is;
	 * 				  geeft null als de kandidaat niet gevonden is
	 */
	public Kandidaat zoek(String naam) {
		for (Kandidaat k : kandidaten) {
			// Exact, case-sensitive match. The first candidate in list order is returned.
			if (k.getNaam().equals(naam)) {
				return k;
			}
		}
		return null;
	}
	
	/* postcondities: als de kandidaat voor wie op deze partij wordt gestemd bestaat, wordt zijn aantal
	 * 				  stemmen met 1 verhoogd; als er meer kandidaten met dezelfde naam zijn in deze partij,
	 * 				  wordt een exception gegooid, en als de kandidaat niet bestaat wordt er een andere
	 * 				  exception gegooid.
	 */
	public void stem(String naam) {
		if (dubbeleNaam) {
			throw new StemmachineException("Er zijn meer kandidaten met de naam " + naam + " in deze partij");
		}
		Kandidaat k = zoek(naam);
		if (k != null) {
			k.stem();
		} else {
			throw new StemmachineException("Kandidaat " + naam + " niet gevonden");
		}
	}

	/* precondities: voor nummer geldt dat 1 <= nummer <= // aantal kandidaten van de partij
	 */
	public void stemOpNummer(int nummer) {
		// Number 1 maps to index 0. A number outside 1..size makes the list throw
		// IndexOutOfBoundsException.
		Kandidaat k = kandidaten.get(nummer - 1);
		k.stem();		
	}

	/* postcondities: berekent het totaal aantal stemmen dat op alle kandidaten van de partij is gestemd
	 * 				  en geeft dit terug
	 */
	public int berekenAantalStemmen() {
		// A party without candidates yields 0.
		int aantalStemmen = 0;
		for (Kandidaat k : kandidaten) {
			aantalStemmen += k.getAantalStemmen();
		}
		return aantalStemmen;
	}

	/* postcondities: geeft een string terug met de per kandidaat behaalde uitslag van de partij,
	 * 				  per kandidaat een regel in de string (zie ook specificatie methode
	 *                geefUitslagPerKandidaat in de klasse Stemmachine)
	 */
	public String geefUitslagPerKandidaat() {
		String uitslag = "";
		for (Kandidaat k : kandidaten) {
			int nstemmen = k.getAantalStemmen();
			// Singular "stem" only for exactly 1, so 0 gives "0 stemmen".
			uitslag += (k.getNaam() + ": " + nstemmen + (nstemmen == 1 ? " stem" : " stemmen") + "\n");
		}
		return uitslag;
	}
}
