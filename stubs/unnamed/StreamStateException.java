// Stands in for the media library's error for a stream read in a state that doesn't allow it.
package unnamed;

public final class StreamStateException extends java.io.IOException {
    public StreamStateException(String message) {
        super(message);
    }
}
