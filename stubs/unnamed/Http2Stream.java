// Stands in for the HTTP library's HTTP/2 stream, as its sink (FrameSink) writes: it may send up to
// writeLimit bytes (the peer's flow-control window) and counts bytesWritten; errorCode is the reset
// code, 0 while the stream is healthy. A writer waiting for window is woken by notifyAll.
package unnamed;

import java.io.IOException;

public final class Http2Stream {
    public final int id;
    public final Http2Connection connection;
    public final Timeout writeTimeout = new Timeout();
    public final FrameSink sink;
    public long bytesWritten;
    public long writeLimit;
    public int errorCode;

    public Http2Stream(int id, Http2Connection connection, boolean outFinished, long writeLimit) {
        this.id = id;
        this.connection = connection;
        this.writeLimit = writeLimit;
        this.sink = new FrameSink(this, outFinished);
        connection.streams.put(id, this);
    }

    /** Refuses a write once the sink is closed or finished, or the stream was reset. */
    public final synchronized void checkWritable() {
        if (this.sink.closed) {
            throw HttpCall.rethrow(new IOException("stream closed"));
        }
        if (this.sink.finished) {
            throw HttpCall.rethrow(new IOException("stream finished"));
        }
        if (this.errorCode != 0) {
            throw HttpCall.rethrow(new IOException("stream was reset: " + this.errorCode));
        }
    }

    /** Once the sink is closed the connection forgets the stream, and any waiting writer wakes. */
    public final synchronized void closeIfDone() {
        if (this.sink.closed) {
            this.connection.streams.remove(this.id);
        }
        notifyAll();
    }
}
