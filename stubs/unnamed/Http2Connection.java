// Stands in for the HTTP library's HTTP/2 connection, as its streams write through it: writeData
// sends the buffer's first byteCount bytes as one DATA frame of the stream (END_STREAM set when
// outFinished) to the connection's output, and flush pushes what was written.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Http2Connection {
    public final OutputStream out;
    public final Map<Integer, Http2Stream> streams = new ConcurrentHashMap<>();

    public Http2Connection(OutputStream out) {
        this.out = out;
    }

    public final synchronized void writeData(int streamId, boolean outFinished, Buffer2 buffer, long byteCount) {
        byte[] payload = byteCount == 0L ? new byte[0] : buffer.readByteArray(byteCount);
        int length = payload.length;
        try {
            // Frame header: 24-bit length, type 0 (DATA), flags (1 END_STREAM), 31-bit stream id.
            this.out.write(new byte[]{(byte) (length >>> 16), (byte) (length >>> 8), (byte) length, 0, (byte) (outFinished ? 1 : 0),
                    (byte) ((streamId >>> 24) & 0x7F), (byte) (streamId >>> 16), (byte) (streamId >>> 8), (byte) streamId});
            this.out.write(payload);
        } catch (IOException e) {
            throw HttpCall.rethrow(e);
        }
    }

    public final synchronized void flush() {
        try {
            this.out.flush();
        } catch (IOException e) {
            throw HttpCall.rethrow(e);
        }
    }
}
