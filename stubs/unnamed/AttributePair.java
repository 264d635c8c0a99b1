// Stands in for kotlin.Pair as a map entry to build: a key and its value.
package unnamed;

public final class AttributePair extends Pair {
    public AttributePair(Object key, Object value) {
        super(key, value);
    }
}
