/*
 * Unchecked exception thrown when a vote by name matches no candidate or several.
 */
package pelrivo;

public class StemmachineException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public StemmachineException() {
		super();
	}

	public StemmachineException(String s) {
		super(s);
	}
}
