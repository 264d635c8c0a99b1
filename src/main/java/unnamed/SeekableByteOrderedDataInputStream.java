/*
 * Gives a byte-order-aware data stream random access by marking the start with an unlimited read
 * limit.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends EndianDataInputStream {
    public SeekableByteOrderedDataInputStream(InputStream inputStream) {
        super(inputStream);
        // Only mark-capable streams are accepted, because seekTo depends on reset.
        if (!inputStream.markSupported()) {
            Checks.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        this.input.mark(Integer.MAX_VALUE);
    }

    /**
     * Seeking backwards resets to the start and skips j bytes; seeking forwards skips only the gap
     * from the current position.
     */
    public final void seekTo(long j) throws IOException {
        int i = this.position;
        if (i > j) {
            this.position = 0;
            this.input.reset();
        } else {
            j -= i;
        }
        skipFully((int) j);
    }

    public SeekableByteOrderedDataInputStream(byte[] bArr) {
        super(bArr);
        this.input.mark(Integer.MAX_VALUE);
    }
}
