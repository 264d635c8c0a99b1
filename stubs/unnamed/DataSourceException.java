// Stands in for the media engine's data-source I/O error, with the engine's error code.
package unnamed;

import java.io.IOException;

public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }
}
