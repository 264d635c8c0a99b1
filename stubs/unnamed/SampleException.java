// Stands in for the media library's error for a sample that can't be read.
package unnamed;

public final class SampleException extends java.io.IOException {
    public SampleException(String message) {
        super(message);
    }
}
