// Stands in for kotlin-stdlib's map builder: keys and values in two parallel arrays of which the
// first size slots are in use, and a modification count that its iterators check. A removal moves
// the last entry into the freed slot, so the used slots hold no gaps.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ItemList {
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public int size;
    public int modCount;

    public final int indexOf(Object key) {
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public final Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index != -1) {
            Object old = this.values[index];
            this.values[index] = value;
            return old;
        }
        if (this.size == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.size * 2);
            this.values = Arrays.copyOf(this.values, this.size * 2);
        }
        this.keys[this.size] = key;
        this.values[this.size] = value;
        this.size++;
        this.modCount++;
        return null;
    }

    public final void removeAt(int index) {
        int last = --this.size;
        this.keys[index] = this.keys[last];
        this.values[index] = this.values[last];
        this.keys[last] = null;
        this.values[last] = null;
        this.modCount++;
    }
}
