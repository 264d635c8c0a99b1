// Stand-in for the HTTP library's buffered byte source: reads an InputStream through an in-memory
// buffer that can be filled ahead (request), inspected (buffer, peek, getByte) and consumed.
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Unread bytes sit in data from pos for size bytes; request fills or grows that region from the
 * stream, and the read methods consume from pos.
 */
public class ByteSource {
    public final InputStream in;
    public byte[] data;
    public int pos;
    /** Bytes buffered and not yet consumed. */
    public long size;

    public ByteSource(InputStream in) {
        this(in, new byte[8192], 0);
    }

    public ByteSource(InputStream in, byte[] data, int size) {
        this.in = in;
        this.data = data;
        this.pos = 0;
        this.size = size;
    }

    /** Buffers at least byteCount bytes; false when the stream ends first. */
    public final boolean request(long byteCount) {
        try {
            while (this.size < byteCount && this.in != null) {
                int end = this.pos + (int) this.size;
                if (end == this.data.length) {
                    if (this.pos > 0) {
                        System.arraycopy(this.data, this.pos, this.data, 0, (int) this.size);
                        this.pos = 0;
                    } else {
                        this.data = Arrays.copyOf(this.data, this.data.length * 2);
                    }
                    end = (int) this.size;
                }
                int read = this.in.read(this.data, end, this.data.length - end);
                if (read < 0) {
                    break;
                }
                this.size += read;
            }
            return this.size >= byteCount;
        } catch (IOException e) {
            throw HttpCall.rethrow(e);
        }
    }

    public final ByteSource buffer() {
        return this;
    }

    /** A source over a copy of the buffered bytes; reading it consumes nothing here. */
    public final ByteSource peek() {
        // Unlike the library's peek, which can pull further bytes from upstream, this source ends
        // at the bytes already buffered.
        return new ByteSource(null, Arrays.copyOfRange(this.data, this.pos, this.pos + (int) this.size), (int) this.size);
    }

    public final byte getByte(long index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index=" + index + " size=" + this.size);
        }
        return this.data[this.pos + (int) index];
    }

    public final byte[] readBytes(long byteCount) {
        if (!request(byteCount)) {
            throw HttpCall.rethrow(new EOFException());
        }
        byte[] out = Arrays.copyOfRange(this.data, this.pos, this.pos + (int) byteCount);
        this.pos += (int) byteCount;
        this.size -= byteCount;
        return out;
    }

    public final String readString(long byteCount, Charset charset) {
        return new String(readBytes(byteCount), charset);
    }

    /** Reads to the end of the stream. */
    public final byte[] readAll() {
        while (request(this.size + 1)) {
            // keeps filling until the stream ends
        }
        return readBytes(this.size);
    }

    public final String readUtf8() {
        return new String(readAll(), StandardCharsets.UTF_8);
    }

    public final String readText() {
        return readUtf8();
    }

    /** Buffered bytes first, then the rest of the stream. */
    public final InputStream inputStream() {
        ByteSource source = this;
        return new InputStream() {
            @Override
            public int read() {
                return source.request(1) ? source.readBytes(1)[0] & 0xFF : -1;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                if (len == 0) {
                    return 0;
                }
                if (!source.request(1)) {
                    return -1;
                }
                int count = (int) Math.min(len, source.size);
                System.arraycopy(source.data, source.pos, b, off, count);
                source.pos += count;
                source.size -= count;
                return count;
            }

            @Override
            public void close() {
                source.close();
            }
        };
    }

    public final void close() {
        try {
            if (this.in != null) {
                this.in.close();
            }
        } catch (IOException e) {
            throw HttpCall.rethrow(e);
        }
    }
}
