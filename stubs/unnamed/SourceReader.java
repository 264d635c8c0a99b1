// Stands in for the file-system library's Source: a stream that bytes are read from.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceReader implements AutoCloseable {
    public final InputStream in;

    public SourceReader(InputStream in) {
        this.in = in;
    }

    @Override
    public final void close() throws IOException {
        this.in.close();
    }
}
