package pelrivo;

/**
 * Vote count starts at 0 and only stem() raises it. Nothing here lowers or resets it.
 */
public class Kandidaat {
	
	private String naam;
	private String woonplaats;
	private int aantalStemmen;

	
	// postcondities: kandidaat wordt toegevoegd met de opgegeven gegevens, het aantal stemmen is 0
	public Kandidaat(String naam, String woonplaats) {
		this.naam = naam;
		this.woonplaats = woonplaats;
		aantalStemmen = 0;
	}
	
	public String getNaam() {
		return naam;
	}

	public String getWoonplaats() {
		return woonplaats;
	}

	public int getAantalStemmen() {
		return aantalStemmen;
	}
	
	// postcondities: het aantal stemmen van de kandidaat is met 1 verhoogd
	public void stem() {
		aantalStemmen++;
	}	
}
