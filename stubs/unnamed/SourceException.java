// Stands in for the media library's data source error (SourceException) thrown by a read or close.
package unnamed;

public final class SourceException extends java.io.IOException {
    public SourceException(String message) {
        super(message);
    }
}
