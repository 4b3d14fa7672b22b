package voorbeeld;

import pelrivo.Stemmachine;
import pelrivo.StemmachineException;

// voorbeeld van een aanroeper: zet de stemmachine aan, stemt op naam en op nummer en toont de uitslag
public class Voorbeeld {

	public static void main(String[] args) {
		Stemmachine stemmachine = new Stemmachine();
		stemmachine.zetAan();
		stemmachine.stem("Mark Rutte");
		stemmachine.stemOpNummer(2, 1); // lijst 2 (PvdA), kandidaat 1: Wouter Bos
		try {
			stemmachine.stem("Piet Onbekend");
		} catch (StemmachineException e) {
			System.out.println(e.getMessage());
		}
		stemmachine.stemNKeer(100, 60);
		System.out.print(stemmachine.geefUitslagPerPartij());
		System.out.print(stemmachine.geefUitslagPerKandidaat());
	}
}
