// Stands in for kotlin.Pair: two values.
package unnamed;

/**
 * Unlike kotlin.Pair, equals and hashCode are not overridden here, so pairs compare by identity.
 */
public class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
