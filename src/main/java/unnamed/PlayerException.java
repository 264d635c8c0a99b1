package unnamed;

/** Thrown when an error condition occurs. */
public class PlayerException extends RuntimeException {

  /** Creates an instance with the given message. */
  public PlayerException(String message) {
    super(message);
  }

  /** Creates an instance with the given message and cause. */
  public PlayerException(String message, Throwable cause) {
    // Keeps the underlying cause, so its stack trace is reported along with this message.
    super(message, cause);
  }
}
