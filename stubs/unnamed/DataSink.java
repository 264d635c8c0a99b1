// Stands in for the I/O library's sink: bytes are written from a buffer, flushed, and closed.
package unnamed;

public interface DataSink {

    void write(long byteCount, Buffer2 source);

    void flush();

    void close();

    SinkTimeout timeout();
}
