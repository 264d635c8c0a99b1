// Stands in for the media engine's I/O error raised while a data source moves bytes.
package unnamed;

import java.io.IOException;

public final class TransferException extends IOException {
    public TransferException(String message, Throwable cause) {
        super(message, cause);
    }
}
