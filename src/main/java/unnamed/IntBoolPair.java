/*
 * Immutable value pairing an int level with an enabled flag, with a shared DEFAULT of level 0 and
 * false.
 */
package unnamed;

public final class IntBoolPair {
    public static final IntBoolPair DEFAULT = new IntBoolPair(0, false);
    public final boolean enabled;
    public final int level;

    public IntBoolPair(int i, boolean z) {
        this.level = i;
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntBoolPair.class != obj.getClass()) {
            return false;
        }
        IntBoolPair intBoolPair = (IntBoolPair) obj;
        return this.level == intBoolPair.level && this.enabled == intBoolPair.enabled;
    }

    @Override
    public final int hashCode() {
        // Puts the flag in the low bit and shifts the level above it. For example, level 3 enabled
        // gives 6 + 1 = 7. Levels that differ only in the top bit give the same hash, and equals
        // still tells them apart.
        return (this.level << 1) + (this.enabled ? 1 : 0);
    }
}
