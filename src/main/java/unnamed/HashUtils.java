package unnamed;

/** Utility functions for hashing. */
public abstract class HashUtils {

    /** Creates and returns a new {@link j6} instance. */
    public static j6 createDefaultOptions() {
        ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
        j6 hasher = new j6(complianceOptions, false);
        hasher.s = false;
        return hasher;
    }

    /** MurmurHash3 mixing step for a single 32-bit block. */
    public static int murmur(int c) {
        // Multiplying as long and casting back keeps the low 32 bits, which is the same as int
        // multiplication with wraparound.
        int hash = (int) (c * 0xcc9e2d51L);
        hash = Integer.rotateLeft(hash, 15);
        hash = (int) (hash * 0x1b873593L);
        return hash;
    }

    /** Returns true if the byte is not a UTF-8 continuation byte. */
    public static boolean isNotUtf8Continuation(byte value) {
        // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes; 0xC0 is -64, so it
        // returns true.
        return value > -65;
    }
}
