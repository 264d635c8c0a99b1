package unnamed;

import java.io.IOException;

/**
 * Stand-in for the media library's data source exception thrown when a source cannot be opened.
 */
public class OpenException extends IOException {
    public OpenException(String message, Throwable cause) {
        super(message, cause);
    }
}
