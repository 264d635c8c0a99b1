/*
 * Computes the UTF-8 byte length of a string without encoding it, and picks a shared Utf8Processor
 * at class load.
 */
package unnamed;

public abstract class Utf8Utils {

    /**
     * Starts from one byte per UTF-16 unit and adds one for each unit from U+0080 to U+07FF and
     * two for each unit above. A valid surrogate pair counts two for the high unit and skips the
     * low, giving four bytes in all. For example, "aé€" gives 3 + 1 + 2 = 6.
     */
    public static int encodedLength(String sequence) {
        int utf16Length = sequence.length();
        int slowPathLength = 0;
        int i = 0;

        // Skip the leading ASCII run.
        while (i < utf16Length && sequence.charAt(i) < 128) {
            i++;
        }

        int utf8Length = utf16Length;
        while (i < utf16Length) {
            char c = sequence.charAt(i);
            if (c < 2048) {
                // Adds one byte for characters from U+0080 on.
                utf8Length += (127 - c) >>> 31;
                i++;
                continue;
            }

            // From the first three-byte character on, the rest is counted in one pass.
            int length = sequence.length();
            for (; i < length; i++) {
                char cc = sequence.charAt(i);
                if (cc < 2048) {
                    slowPathLength += (127 - cc) >>> 31;
                } else {
                    slowPathLength += 2;
                    if (Character.MIN_SURROGATE <= cc && cc <= Character.MAX_SURROGATE) {
                        // codePointAt returns a supplementary code point only for a high surrogate
                        // followed by a low one. A lone surrogate of either kind yields its own
                        // value, which is below U+10000, so it throws.
                        if (Character.codePointAt(sequence, i) < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                            throw new UnpairedSurrogateException(i, length);
                        }
                        // Skip the low surrogate of a valid pair.
                        i++;
                    }
                }
            }
            utf8Length += slowPathLength;
            break;
        }

        // If the sum wrapped past Integer.MAX_VALUE, it ends below the UTF-16 length; adding 2^32
        // in the message recovers the true count.
        if (utf8Length < utf16Length) {
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + ((long) utf8Length + (1L << 32)));
        }

        return utf8Length;
    }

    /**
     * Chosen once at class initialization: EncoderFactory(1) only when EncodingFlags.useUnsafe and
     * littleEndian are set and Platform.isAndroid() is false, otherwise EncoderFactory(0).
     */
    public static final Utf8Processor encoder =
            (EncodingFlags.useUnsafe && EncodingFlags.littleEndian && !Platform.isAndroid())
                    ? new EncoderFactory(1)
                    : new EncoderFactory(0);
}
