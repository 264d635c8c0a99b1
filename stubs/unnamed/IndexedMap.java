// Stands in for the collections library's compact hash map: keys and values kept in two parallel
// arrays, entries found by their index. values() is the array, so this is no java.util.Map.
// It never switches to a backing java.util map, so backingMap() is null.
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public final class IndexedMap {
    public static final Object SENTINEL = new Object();

    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int count;

    public final Object[] keys() {
        return this.keys;
    }

    public final Object[] values() {
        return this.values;
    }

    public final Map backingMap() {
        return null;
    }

    public final int indexOf(Object key) {
        for (int i = 0; i < this.count; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public final int size() {
        return this.count;
    }

    public final Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index != -1) {
            Object old = this.values[index];
            this.values[index] = value;
            return old;
        }
        if (this.count == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.count * 2);
            this.values = Arrays.copyOf(this.values, this.count * 2);
        }
        this.keys[this.count] = key;
        this.values[this.count] = value;
        this.count++;
        return null;
    }
}
