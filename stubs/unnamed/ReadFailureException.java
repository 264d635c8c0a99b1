// Stands in for the media library's data-source read failure: an I/O error while reading a stream.
package unnamed;

import java.io.IOException;

public final class ReadFailureException extends IOException {
    public ReadFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
