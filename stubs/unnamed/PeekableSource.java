// Stands in for the media library's default extractor input: reads an upstream input and lets an
// extractor peek ahead (peekPosition bytes past the read position) without consuming; peeked bytes
// are kept and handed out first by later reads.
package unnamed;

import java.io.EOFException;
import java.io.UncheckedIOException;
import java.util.Arrays;

public final class PeekableSource implements ExtractorSource {
    public final ExtractorSource upstream;
    public byte[] peekBuffer = new byte[4096];
    public int peekBufferLength;
    public int peekPosition;

    public PeekableSource(ExtractorSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws InputReadException {
        if (this.peekBufferLength > 0) {
            int count = Math.min(length, this.peekBufferLength);
            System.arraycopy(this.peekBuffer, 0, buffer, offset, count);
            System.arraycopy(this.peekBuffer, count, this.peekBuffer, 0, this.peekBufferLength - count);
            this.peekBufferLength -= count;
            this.peekPosition = Math.max(0, this.peekPosition - count);
            return count;
        }
        return this.upstream.read(buffer, offset, length);
    }

    /** Copies the next length bytes from the peek position into target and moves past them. */
    public final boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(this.peekBuffer, this.peekPosition - length, target, offset, length);
        return true;
    }

    /**
     * Moves the peek position length bytes on, reading them from upstream as needed. At the end of
     * the input it returns false when that is allowed and nothing of the span was there, and throws
     * an EOFException (unchecked) otherwise.
     */
    public final boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        int end = this.peekPosition + length;
        if (end > this.peekBuffer.length) {
            this.peekBuffer = Arrays.copyOf(this.peekBuffer, Math.max(end, this.peekBuffer.length * 2));
        }
        try {
            while (this.peekBufferLength < end) {
                int read = this.upstream.read(this.peekBuffer, this.peekBufferLength, end - this.peekBufferLength);
                if (read == -1) {
                    if (allowEndOfInput && this.peekBufferLength <= this.peekPosition) {
                        return false;
                    }
                    throw new EOFException();
                }
                this.peekBufferLength += read;
            }
        } catch (java.io.IOException e) {
            throw new UncheckedIOException(e);
        }
        this.peekPosition = end;
        return true;
    }
}
