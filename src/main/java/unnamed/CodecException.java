/*
 * Checked exception that carries a message and, optionally, the cause of the failure.
 */
package unnamed;

public class CodecException extends Exception {
	public CodecException(final String message) {
		super(message);
	}

	public CodecException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
