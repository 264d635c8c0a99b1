/*
 * Serves MediaDataSource reads from a seekable stream, reporting an unknown size and doing nothing
 * on close.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {

    public final SeekableByteOrderedDataInputStream stream;

    // Current read position, or -1 after a failed read.
    public long position;

    public StreamMediaDataSource(SeekableByteOrderedDataInputStream seekableByteOrderedDataInputStream) {
        this.stream = seekableByteOrderedDataInputStream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return -1L;
    }

    @Override
    public final int readAt(long requestedPosition, byte[] buffer, int offset, int size) {
        SeekableByteOrderedDataInputStream source = this.stream;
        InputStream input = source.input;
        if (size == 0) {
            return 0;
        }
        try {
            if (requestedPosition < 0) {
                return -1;
            }
            long current = this.position;
            if (current != requestedPosition) {
                // Seeks when recovering from a failure, or when the target lies before the current
                // position plus the available bytes. For example, at position 100 with 50 bytes
                // available, a request for 120 seeks but a request for 200 returns -1.
                if (current < 0 || requestedPosition < current + input.available()) {
                    source.seekTo(requestedPosition);
                    this.position = requestedPosition;
                } else {
                    return -1;
                }
            }
            // Each read is capped at the stream's available byte count: a size of 4096 with 1000
            // bytes available reads at most 1000.
            int read = source.read(buffer, offset, size > input.available() ? input.available() : size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException unused) {
        }
        // A failed read or an IOException marks the position as unknown, which forces a seek on
        // the next call.
        this.position = -1L;
        return -1;
    }
}
