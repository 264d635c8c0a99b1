// Stands in for the media library's parser exception: the input is malformed.
package unnamed;

import java.io.IOException;

public final class MediaParseException extends IOException {
    public MediaParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MediaParseException malformed(String message, Throwable cause) {
        return new MediaParseException(message, cause);
    }
}
