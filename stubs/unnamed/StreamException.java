// Stands in for the media library's data source error (StreamException) thrown by a read or close.
package unnamed;

public final class StreamException extends java.io.IOException {
    public StreamException(String message) {
        super(message);
    }
}
