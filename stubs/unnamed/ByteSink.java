// Stands in for the file-system library's Sink: a stream that bytes are written to.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ByteSink implements AutoCloseable {
    public final OutputStream out;

    public ByteSink(OutputStream out) {
        this.out = out;
    }

    @Override
    public final void close() throws IOException {
        this.out.close();
    }
}
