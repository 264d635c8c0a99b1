/*
 * Single shared instance whose equality is by type: equals accepts itself, rejects anything that
 * is not a NullSentinel, and otherwise returns the combined result of five s33.D(null, null)
 * calls.
 */
package unnamed;

import java.util.Arrays;

public final class NullSentinel implements c6 {
    public static final NullSentinel INSTANCE = new NullSentinel();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NullSentinel)) {
            return false;
        }
        return s33.D(null, null)
                && s33.D(null, null)
                && s33.D(null, null)
                && s33.D(null, null)
                && s33.D(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed nine-element array, so every instance gets the same hash code.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
