/*
 * Tests Stemmachine only through its public calls. zetAan fills three fixed lists, votes go in by
 * name or by list and position, and the per-party and per-candidate result strings are compared as
 * exact text. The helpers read counts back through getPartijen and treat list numbers as 1-based.
 * The random stemNKeer is checked only through totals, bounds and ordering, never through exact
 * counts.
 */
package pelrivo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class StemmachineTest {

	/**
	 * Each test builds a fresh machine, so vote counts never carry over between tests.
	 */
	private Stemmachine aangezet() {
		Stemmachine stemmachine = new Stemmachine();
		stemmachine.zetAan();
		return stemmachine;
	}

	private int stemmen(Stemmachine stemmachine, int lijstnr, String naam) {
		// List 3 is index 2. The name must exist, because zoek returns null for an unknown name
		// and the call on it would then fail.
		return stemmachine.getPartijen().get(lijstnr - 1).zoek(naam).getAantalStemmen();
	}

	private int stemmenOpLijsttrekkers(Stemmachine stemmachine) {
		int totaal = 0;
		for (Partij partij : stemmachine.getPartijen()) {
			// Index 0 is taken as the list leader, which needs at least one candidate per party;
			// this holds for the three lists from zetAan.
			totaal += partij.getKandidaten().get(0).getAantalStemmen();
		}
		return totaal;
	}

	@Test
	void zetAanMaaktDrieLijstenMetHunKandidaten() {
		List<String> gevonden = new ArrayList<String>();
		for (Partij partij : aangezet().getPartijen()) {
			gevonden.add(partij.getNaam());
			for (Kandidaat k : partij.getKandidaten()) {
				gevonden.add(k.getNaam() + ", " + k.getWoonplaats() + ", " + k.getAantalStemmen());
			}
		}
		// Parties and candidates come back in insertion order, each starting at zero votes.
		assertEquals(List.of("CDA", "Jan Peter Balkenende, Capelle aan den IJssel, 0", "Maxime Verhagen, Voorburg, 0",
				"Gerda Verburg, Woerden, 0", "Joop Atsma, Surhuisterveen, 0", "Jack Biskop, Roosendaal, 0",
				"PvdA", "Wouter Bos, Amsterdam, 0", "Nebahat Albayrak, Rotterdam, 0", "Aleid Wolfsen, Amsterdam, 0",
				"Jet Bussemaker, Amsterdam, 0", "Ton Heerts, Apeldoorn, 0",
				"VVD", "Mark Rutte, Den Haag, 0", "Rita Verdonk, Nootdorp, 0", "Henk Kamp, Zutphen, 0",
				"Brigitte van den Burg, Bergschenhoek, 0", "Laetitia Griffith, Amsterdam, 0"), gevonden);
	}

	@Test
	void stemOpNaam() {
		Stemmachine stemmachine = aangezet();
		stemmachine.stem("Henk Kamp");
		assertEquals(1, stemmen(stemmachine, 3, "Henk Kamp"));
		// The machine is case-sensitive too, and the message repeats the name exactly as typed.
		StemmachineException e = assertThrows(StemmachineException.class, () -> stemmachine.stem("henk kamp"));
		assertEquals("Kandidaat henk kamp niet gevonden", e.getMessage());
	}

	@Test
	void dubbeleNaamGeeftExceptionEnGeenStem() {
		Stemmachine stemmachine = aangezet();
		Partij partij = new Partij("SP");
		partij.voegKandidaatToe(new Kandidaat("Wouter Bos", "Oss"));
		partij.voegKandidaatToe(new Kandidaat("Jan Marijnissen", "Oss"));
		partij.voegKandidaatToe(new Kandidaat("Jan Marijnissen", "Nijmegen"));
		stemmachine.voegPartijToe(partij);
		// Wouter Bos is now in both PvdA and SP, so a duplicate across parties is rejected as
		// well. The message lacks the "in deze partij" ending that Partij uses.
		StemmachineException e = assertThrows(StemmachineException.class, () -> stemmachine.stem("Wouter Bos"));
		assertEquals("Er zijn meer kandidaten met de naam Wouter Bos", e.getMessage());
		// twee kandidaten met dezelfde naam binnen een partij
		e = assertThrows(StemmachineException.class, () -> stemmachine.stem("Jan Marijnissen"));
		assertEquals("Er zijn meer kandidaten met de naam Jan Marijnissen", e.getMessage());
		// Neither rejected vote was counted anywhere, and the added SP list follows the three from
		// zetAan.
		assertEquals("CDA 0 stemmen\nPvdA 0 stemmen\nVVD 0 stemmen\nSP 0 stemmen\n", stemmachine.geefUitslagPerPartij());
	}

	@Test
	void stemOpNummer() {
		Stemmachine stemmachine = aangezet();
		// The arguments are the list number, then the position, both 1-based: (3, 2) is VVD's
		// second candidate, Rita Verdonk.
		stemmachine.stemOpNummer(3, 2);
		stemmachine.stemOpNummer(1, 5);
		assertEquals(1, stemmen(stemmachine, 3, "Rita Verdonk"));
		assertEquals(1, stemmen(stemmachine, 1, "Jack Biskop"));
		// zetAan creates only three lists, so list 4 fails with an index error.
		assertThrows(IndexOutOfBoundsException.class, () -> stemmachine.stemOpNummer(4, 1));
	}

	@Test
	void uitslagPerPartij() {
		Stemmachine stemmachine = aangezet();
		stemmachine.stem("Wouter Bos");
		stemmachine.stem("Mark Rutte");
		stemmachine.stem("Henk Kamp");
		assertEquals("CDA 0 stemmen\nPvdA 1 stem\nVVD 2 stemmen\n", stemmachine.geefUitslagPerPartij());
		// A machine that was never switched on has no parties and yields the empty string.
		assertEquals("", new Stemmachine().geefUitslagPerPartij());
	}

	@Test
	void uitslagPerKandidaatInLijstvolgorde() {
		Stemmachine stemmachine = new Stemmachine();
		Partij a = new Partij("A");
		a.voegKandidaatToe(new Kandidaat("Anna", "Delft"));
		a.voegKandidaatToe(new Kandidaat("Bram", "Gouda"));
		Partij b = new Partij("B");
		b.voegKandidaatToe(new Kandidaat("Carla", "Ede"));
		stemmachine.voegPartijToe(a);
		stemmachine.voegPartijToe(b);
		stemmachine.stem("Carla");
		stemmachine.stemOpNummer(1, 2);
		stemmachine.stemOpNummer(1, 2);
		// Candidate lines run across all parties in list order, party A before party B.
		assertEquals("Anna: 0 stemmen\nBram: 2 stemmen\nCarla: 1 stem\n", stemmachine.geefUitslagPerKandidaat());
	}

	@Test
	void stemNKeerVerdeeltStemmenNaarPercentageLijsttrekker() {
		Stemmachine alles = aangezet();
		// At 100 percent, all 300 votes go to list leaders.
		alles.stemNKeer(300, 100);
		assertEquals(300, stemmenOpLijsttrekkers(alles));
		Stemmachine geen = aangezet();
		geen.stemNKeer(300, 0);
		assertEquals(0, stemmenOpLijsttrekkers(geen));
		int totaal = 0;
		for (Partij partij : geen.getPartijen()) {
			totaal += partij.berekenAantalStemmen();
		}
		// At 0 percent, no leader gets a vote, yet all 300 votes still land on some candidate.
		assertEquals(300, totaal);
	}

	@Test
	void stemNKeerKiestLagereLijstnummersVaker() {
		Stemmachine stemmachine = aangezet();
		stemmachine.stemNKeer(30000, 50);
		List<Partij> partijen = stemmachine.getPartijen();
		// verwacht 12/33, 11/33 en 10/33 van de stemmen: ruim 900 stemmen verschil per stap
		assertTrue(partijen.get(0).berekenAantalStemmen() > partijen.get(1).berekenAantalStemmen());
		assertTrue(partijen.get(1).berekenAantalStemmen() > partijen.get(2).berekenAantalStemmen());
	}

	@Test
	void stemNKeerZonderStemmenPartijenOfKandidaten() {
		Stemmachine stemmachine = aangezet();
		// Zero votes leaves every count at zero.
		stemmachine.stemNKeer(0, 50);
		assertEquals("CDA 0 stemmen\nPvdA 0 stemmen\nVVD 0 stemmen\n", stemmachine.geefUitslagPerPartij());
		Stemmachine leeg = new Stemmachine();
		// Without any party, stemNKeer must return quietly.
		assertDoesNotThrow(() -> leeg.stemNKeer(10, 50));
		leeg.voegPartijToe(new Partij("Leeg"));
		Partij een = new Partij("Een");
		een.voegKandidaatToe(new Kandidaat("Anna", "Delft"));
		leeg.voegPartijToe(een);
		leeg.stemNKeer(200, 0);
		// de partij zonder kandidaten krijgt geen stem; de enige kandidaat krijgt ook bij 0% een stem
		assertEquals(0, leeg.getPartijen().get(0).berekenAantalStemmen());
		assertTrue(een.berekenAantalStemmen() > 0);
	}
}
