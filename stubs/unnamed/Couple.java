// Stand-in for kotlin.Pair used as a map key: equal when both values are equal.
package unnamed;

import java.util.Objects;

public final class Couple {
    public final Object first;
    public final Object second;

    public Couple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Couple && Objects.equals(this.first, ((Couple) other).first) && Objects.equals(this.second, ((Couple) other).second);
    }

    @Override
    public final int hashCode() {
        // Objects.hash adds 961 to the hash kotlin.Pair gives, so hash values differ, though
        // equality matches.
        return Objects.hash(this.first, this.second);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
