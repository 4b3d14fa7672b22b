/*
 * Unit tests for Partij that build a party by hand and check candidate lookup, voting by name and
 * by list number, and the result text. The first test shows that a duplicate name anywhere in the
 * party blocks every vote by name, and that nothing is counted.
 */
package pelrivo;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PartijTest {

	@Test
	void voegKandidaatToeEnZoek() {
		Partij partij = new Partij("D66");
		Kandidaat eerste = new Kandidaat("Anna", "Delft");
		Kandidaat tweede = new Kandidaat("Anna", "Ede");
		partij.voegKandidaatToe(eerste);
		partij.voegKandidaatToe(new Kandidaat("Bram", "Gouda"));
		partij.voegKandidaatToe(tweede);
		// een dubbele naam wordt toch toegevoegd; zoek geeft de eerste in lijstvolgorde
		assertEquals(3, partij.getKandidaten().size());
		assertSame(eerste, partij.zoek("Anna"));
		// Lookup is case-sensitive, so lowercase "anna" finds nothing and returns null rather than
		// throwing.
		assertNull(partij.zoek("anna"));
		assertNull(partij.zoek("Carla"));
		// de dubbele naam markeert de partij: stemmen op naam kan niet meer, ook niet op een andere naam
		StemmachineException e = assertThrows(StemmachineException.class, () -> partij.stem("Bram"));
		assertEquals("Er zijn meer kandidaten met de naam Bram in deze partij", e.getMessage());
		assertEquals(0, partij.berekenAantalStemmen());
	}

	@Test
	void stemOpNaamEnOpNummerBinnenPartij() {
		Partij partij = new Partij("D66");
		partij.voegKandidaatToe(new Kandidaat("Anna", "Delft"));
		partij.voegKandidaatToe(new Kandidaat("Bram", "Gouda"));
		partij.stem("Bram");
		partij.stem("Bram");
		// Numbers are 1-based: number 1 is Anna, the first added, so she ends with one vote.
		partij.stemOpNummer(1);
		StemmachineException e = assertThrows(StemmachineException.class, () -> partij.stem("Carla"));
		assertEquals("Kandidaat Carla niet gevonden", e.getMessage());
		// With two candidates, number 3 is past the end and surfaces as IndexOutOfBoundsException,
		// not as a StemmachineException.
		assertThrows(IndexOutOfBoundsException.class, () -> partij.stemOpNummer(3));
		// One vote reads "stem", any other count "stemmen", and each line ends with a newline.
		assertEquals("Anna: 1 stem\nBram: 2 stemmen\n", partij.geefUitslagPerKandidaat());
		assertEquals(3, partij.berekenAantalStemmen());
	}
}
