/*
 * Turns a byte array into text at two characters per byte, drawn from a 16-character alphabet. The
 * constructor builds a 512-entry table once, so b can append each byte with two table reads, at
 * indices value and value | 256, and needs no per-byte shifting.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoder extends tg {
    public final char[] lookup;

    public HexEncoder(qg alphabet) {
        super(alphabet, null);
        this.lookup = new char[512];
        char[] chars = alphabet.b;
        s33.i(chars.length == 16);
        // first half holds the high-nibble digit of each byte, second half the low-nibble digit
        for (int i = 0; i < 256; i++) {
            this.lookup[i] = chars[i >>> 4];
            this.lookup[i | 256] = chars[i & 15];
        }
    }

    @Override
    public final void b(StringBuilder builder, byte[] bytes, int length) throws IOException {
        s33.r(0, length, bytes.length);
        for (int index = 0; index < length; index++) {
            // Masking with 255 turns a signed byte into 0..255. For example, byte -1 becomes 255,
            // which maps to chars[15] for both halves.
            int value = bytes[index] & 255;
            ((Appendable) builder).append(this.lookup[value]);
            ((Appendable) builder).append(this.lookup[value | 256]);
        }
    }
}
