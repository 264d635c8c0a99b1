// Stands in for the JSON library's syntax exception where a reader's state error is wrapped.
package unnamed;

public final class JsonSyntaxError extends JsonFormatException {

    public JsonSyntaxError(Throwable cause) {
        super(cause);
    }
}
