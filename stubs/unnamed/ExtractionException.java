// Stands in for the media library's error raised while extracting samples from a stream.
package unnamed;

public final class ExtractionException extends java.io.IOException {
    public ExtractionException(String message) {
        super(message);
    }
}
