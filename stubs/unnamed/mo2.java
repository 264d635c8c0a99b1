package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Stand-in for the I/O library's byte sink: L(count, source) moves count bytes out of the source
 * buffer into the sink; flush and close as for any stream.
 */
public interface mo2 extends Closeable, Flushable {
    void L(long byteCount, pj source) throws IOException;

    @Override
    void flush() throws IOException;

    @Override
    void close() throws IOException;
}
