// Stands in for the media engine's failure to read an extractor's input.
package unnamed;

import java.io.IOException;

public final class InputReadException extends IOException {

    public InputReadException(String message) {
        super(message);
    }
}
