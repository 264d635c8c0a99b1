// Stands in for the JSON library's I/O exception: reading or writing the underlying value failed.
package unnamed;

public final class JsonIOException extends RuntimeException {

    public JsonIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
