// Stands in for the JSON library's syntax exception: the input is not the JSON a reader expected.
package unnamed;

public class JsonFormatException extends RuntimeException {

    public JsonFormatException(String message) {
        super(message);
    }

    public JsonFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonFormatException(Throwable cause) {
        super(cause);
    }
}
