// Stands in for the protobuf runtime's immutable byte string.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ByteChunk {
    public static final ByteChunk EMPTY = new ByteChunk(new byte[0]);

    public final byte[] bytes;

    /**
     * Keeps the caller's array without copying it, so later writes to that array change this
     * chunk, unlike the library's byte string.
     */
    public ByteChunk(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteChunk copyFrom(byte[] bytes, int offset, int length) {
        return new ByteChunk(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public static ByteChunk copyFromUtf8(String text) {
        return new ByteChunk(text.getBytes(StandardCharsets.UTF_8));
    }

    public final int size() {
        return this.bytes.length;
    }

    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    public final byte[] toByteArray() {
        return this.bytes.clone();
    }

    public final String toStringUtf8() {
        return new String(this.bytes, StandardCharsets.UTF_8);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ByteChunk && Arrays.equals(this.bytes, ((ByteChunk) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
