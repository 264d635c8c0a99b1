// Stands in for the I/O library's in-memory byte buffer: bytes are appended at the end and consumed
// from the front; size is the count still held.
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

public class Buffer2 {
    public byte[] data = new byte[0];
    public int start;
    public long size;

    public final void writeBytes(byte[] source, int offset, int count) {
        int end = this.start + (int) this.size;
        if (end + count > this.data.length) {
            byte[] grown = new byte[Math.max((int) this.size + count, this.data.length * 2)];
            System.arraycopy(this.data, this.start, grown, 0, (int) this.size);
            this.data = grown;
            this.start = 0;
            end = (int) this.size;
        }
        System.arraycopy(source, offset, this.data, end, count);
        this.size += count;
    }

    public final byte[] readByteArray(long count) {
        if (count > this.size) {
            throw new IllegalStateException(new EOFException());
        }
        byte[] out = Arrays.copyOfRange(this.data, this.start, this.start + (int) count);
        skip(count);
        return out;
    }

    /** Moves byteCount bytes from the front of source to the end of this buffer. */
    public final void write(long byteCount, Buffer2 source) {
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        writeBytes(source.readByteArray(byteCount), 0, (int) byteCount);
    }

    public final void skip(long byteCount) {
        if (byteCount > this.size) {
            throw new IllegalStateException(new EOFException());
        }
        this.start += (int) byteCount;
        this.size -= byteCount;
        if (this.size == 0) {
            this.start = 0;
        }
    }
}
