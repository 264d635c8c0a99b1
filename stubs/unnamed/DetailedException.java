// Stands in for the Flutter embedding's error that a plugin raises to reply to Dart with an
// error code, message and details.
package unnamed;

public final class DetailedException extends RuntimeException {
    public final String code;
    public final String errorMessage;
    public final Object details;

    public DetailedException(String code, String errorMessage, Object details) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
        this.details = details;
    }
}
