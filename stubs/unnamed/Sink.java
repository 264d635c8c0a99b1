// Stands in for the I/O library's sink: takes bytes from a buffer, then is flushed and closed.
package unnamed;

public interface Sink {
    void write(long byteCount, Buffer2 source);

    Timeout timeout();

    void flush();

    void close();
}
