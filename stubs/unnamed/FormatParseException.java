// Stands in for the media library's error for a container or bitstream that can't be parsed.
package unnamed;

public final class FormatParseException extends java.io.IOException {
    public FormatParseException(String message) {
        super(message);
    }
}
