/*
 * Buffers bytes written to an HTTP/2 stream and sends them to the connection as data frames, each
 * no larger than the stream's remaining write allowance. write queues data and drains once enough
 * is buffered, flush drains everything, and close drains with the end-of-stream flag or sends an
 * empty final frame. Stream bookkeeping (bytesWritten, closed, the error code) is read and changed
 * under the stream's monitor, while each frame write runs outside it, bracketed by the write
 * timeout.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class FrameSink implements Sink {
    public final Buffer2 buffer;
    public boolean closed;
    public final boolean finished;
    public final Http2Stream stream;

    public FrameSink(Http2Stream stream, boolean finished) {
        this.stream = stream;
        this.finished = finished;
        this.buffer = new Buffer2();
    }

    @Override
    public final void write(long byteCount, Buffer2 source) {
        byte[] emptyBytes = ArrayUtils.EMPTY_BYTE_ARRAY;
        Buffer2 buffer2 = this.buffer;
        buffer2.write(byteCount, source);
        // Draining starts only once 16384 bytes are buffered; each emitFrame takes as much as the
        // allowance permits, so smaller writes stay buffered until a later write, flush or close.
        while (buffer2.size >= 16384) {
            emitFrame(false);
        }
    }

    public final void emitFrame(boolean outFinishedOnLastFrame) {
        try {
            long min;
            Http2Stream stream = this.stream;
            synchronized (stream) {
                stream.writeTimeout.enter();
                try {
                    // Blocks while the stream has used up its allowance, unless this sink is
                    // finished or closed; the wait is bracketed by writeTimeout enter and exit.
                    while (stream.bytesWritten >= stream.writeLimit && !this.finished && !this.closed) {
                        synchronized (stream) {
                            // A stream error ends the wait at once; checkWritable below then
                            // decides whether writing may go on.
                            if (stream.errorCode != 0) {
                                break;
                            }
                            try {
                                stream.wait();
                            } catch (InterruptedException unused) {
                                // Restores the interrupt flag before reporting the interruption as
                                // an InterruptedIOException.
                                Thread.currentThread().interrupt();
                                throw new InterruptedIOException();
                            }
                        }
                    }
                } finally {
                    stream.writeTimeout.exit();
                }
                stream.checkWritable();
                // Takes the lesser of the remaining allowance and the buffered bytes: with
                // writeLimit 65535, bytesWritten 60000 and 10000 buffered, 5535 bytes are claimed
                // and 4465 stay.
                min = Math.min(stream.writeLimit - stream.bytesWritten, this.buffer.size);
                stream.bytesWritten += min;
                // The end-of-stream flag survives only when this frame empties the buffer, so in
                // the example above it is dropped.
                outFinishedOnLastFrame = outFinishedOnLastFrame && min == this.buffer.size;
            }
            this.stream.writeTimeout.enter();
            try {
                Http2Stream stream2 = this.stream;
                // The frame is written outside the stream lock, after bytesWritten already counts
                // it.
                stream2.connection.writeData(stream2.id, outFinishedOnLastFrame, this.buffer, min);
            } finally {
                this.stream.writeTimeout.exit();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Timeout timeout() {
        return this.stream.writeTimeout;
    }

    @Override
    public void close() {
        Http2Stream http2Stream = this.stream;
        byte[] emptyBytes = ArrayUtils.EMPTY_BYTE_ARRAY;
        boolean z = false;
        synchronized (http2Stream) {
            // A close that follows a completed close returns here without sending anything.
            if (this.closed) {
                return;
            }
            synchronized (http2Stream) {
                if (http2Stream.errorCode == 0) {
                    z = true;
                }
            }
        }
        Http2Stream http2Stream2 = this.stream;
        // Nothing is sent when the stream's own sink is already finished.
        if (!http2Stream2.sink.finished) {
            if (this.buffer.size > 0) {
                while (true) {
                    if (this.buffer.size <= 0) {
                        break;
                    }
                    // Each pass sends what the allowance permits with the finish flag requested;
                    // only the pass that empties the buffer actually sets it.
                    emitFrame(true);
                }
            } else if (z) {
                Http2Stream stream = this.stream;
                stream.connection.writeData(stream.id, true, null, 0L);
            }
        }
        synchronized (this.stream) {
            this.closed = true;
        }
        this.stream.connection.flush();
        this.stream.closeIfDone();
    }

    @Override
    public void flush() {
        Http2Stream http2Stream = this.stream;
        byte[] emptyBytes = ArrayUtils.EMPTY_BYTE_ARRAY;
        synchronized (http2Stream) {
            // checkWritable runs under the stream lock before draining, and each frame is followed
            // by a connection flush.
            http2Stream.checkWritable();
        }
        while (this.buffer.size > 0) {
            emitFrame(false);
            this.stream.connection.flush();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
