// Stands in for Kotlin's Pair: two values held together (first in q, second in r).
package unnamed;

import java.util.Objects;

/**
 * Pairs are equal when both values are equal, with hash and text built from both.
 */
public final class zx1 {
    public final Object q;
    public final Object r;

    public zx1(Object first, Object second) {
        this.q = first;
        this.r = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zx1)) {
            return false;
        }
        zx1 other = (zx1) obj;
        return Objects.equals(this.q, other.q) && Objects.equals(this.r, other.r);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.q) * 31 + Objects.hashCode(this.r);
    }

    @Override
    public final String toString() {
        return "(" + this.q + ", " + this.r + ")";
    }
}
