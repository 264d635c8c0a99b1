// Stands in for the media engine's error when an extractor's read buffer is exhausted or invalid.
package unnamed;

public final class BufferException extends java.io.IOException {
    public BufferException(String message) {
        super(message);
    }
}
