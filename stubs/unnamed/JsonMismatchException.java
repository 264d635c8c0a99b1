// Stands in for the JSON library's syntax exception raised when a value read has another type than asked.
package unnamed;

public final class JsonMismatchException extends JsonFormatException {

    public JsonMismatchException(String message) {
        super(message);
    }
}
