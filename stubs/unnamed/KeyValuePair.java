// Stand-in for kotlin.Pair as a map entry to build: key and value.
package unnamed;

public final class KeyValuePair extends Pair {
    public final Object key;
    public final Object value;

    public KeyValuePair(Object key, Object value) {
        super(key, value);
        this.key = key;
        this.value = value;
    }
}
