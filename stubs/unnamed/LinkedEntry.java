// Stands in for an entry of androidx arch's SafeIterableMap: a key, its value and its neighbours.
package unnamed;

public final class LinkedEntry {
    public final Object key;
    public final Object value;
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
