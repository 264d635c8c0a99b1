// Stands in for the collections library's compact hash map: entries sit densely in parallel arrays
// (keys, values, and per entry the hash bits above the mask with the 1-based index of the next
// entry of its bucket below it); table holds each bucket's 1-based chain head, 0 when empty. The
// low 5 bits of modCount keep log2 of the table size, so each change adds 32. It never switches
// to a delegate map.
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class HashStorage extends AbstractMap {
    public static final Object NOT_FOUND = new Object();
    public Object table;
    public int[] entries;
    public Object[] keys;
    public Object[] values;
    public int modCount;
    public int entryCount;

    public final Map delegate() {
        return null;
    }

    public final boolean isUnallocated() {
        return this.table == null;
    }

    public final int hash() {
        return (1 << (this.modCount & 31)) - 1;
    }

    public final int[] hashes() {
        return this.entries;
    }

    public final Object[] keys() {
        return this.keys;
    }

    public final Object[] valueArray() {
        return this.values;
    }

    public final int indexOf(Object key) {
        if (isUnallocated()) {
            return -1;
        }
        int hash = SharedHelpers.hashOf(key);
        int mask = hash();
        int next = ((int[]) this.table)[hash & mask];
        while (next != 0) {
            int index = next - 1;
            int entry = this.entries[index];
            if ((entry & ~mask) == (hash & ~mask) && Objects.equals(key, this.keys[index])) {
                return index;
            }
            next = entry & mask;
        }
        return -1;
    }

    @Override
    public final Object get(Object key) {
        int index = indexOf(key);
        return index == -1 ? null : this.values[index];
    }

    @Override
    public final boolean containsKey(Object key) {
        return indexOf(key) != -1;
    }

    @Override
    public final int size() {
        return this.entryCount;
    }

    @Override
    public final Object put(Object key, Object value) {
        if (isUnallocated()) {
            // The table is an int array at every size here, while the collections library uses
            // byte or short arrays until the table outgrows them, so the casts of table to int[]
            // hold only in this stub.
            this.table = new int[4];
            this.entries = new int[4];
            this.keys = new Object[4];
            this.values = new Object[4];
            this.modCount = (this.modCount & ~31) | 2;
        }
        int index = indexOf(key);
        if (index != -1) {
            Object old = this.values[index];
            this.values[index] = value;
            return old;
        }
        int mask = hash();
        // An index must fit in the mask bits, so the table grows before the count passes the mask.
        if (this.entryCount + 1 > mask) {
            // The table always doubles here, while the collections library quadruples it while the
            // mask is below 32.
            rehash((mask + 1) * 2);
            mask = hash();
        }
        if (this.entryCount == this.keys.length) {
            int capacity = this.keys.length * 2;
            this.entries = Arrays.copyOf(this.entries, capacity);
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        int hash = SharedHelpers.hashOf(key);
        int newIndex = this.entryCount;
        int[] buckets = (int[]) this.table;
        this.entries[newIndex] = (hash & ~mask) | buckets[hash & mask];
        buckets[hash & mask] = newIndex + 1;
        this.keys[newIndex] = key;
        this.values[newIndex] = value;
        this.entryCount++;
        this.modCount += 32;
        return null;
    }

    private void rehash(int tableSize) {
        int mask = tableSize - 1;
        int[] buckets = new int[tableSize];
        for (int i = 0; i < this.entryCount; i++) {
            int hash = SharedHelpers.hashOf(this.keys[i]);
            this.entries[i] = (hash & ~mask) | buckets[hash & mask];
            buckets[hash & mask] = i + 1;
        }
        this.table = buckets;
        this.modCount = (this.modCount & ~31) | Integer.numberOfTrailingZeros(tableSize);
    }

    /** Moves the last entry into dstIndex, whose entry has already left its chain. */
    public final void removeEntry(int dstIndex, int mask) {
        int srcIndex = this.entryCount - 1;
        if (dstIndex < srcIndex) {
            Object key = this.keys[srcIndex];
            this.keys[dstIndex] = key;
            this.values[dstIndex] = this.values[srcIndex];
            this.entries[dstIndex] = this.entries[srcIndex];
            int[] buckets = (int[]) this.table;
            int bucket = SharedHelpers.hashOf(key) & mask;
            if (buckets[bucket] == srcIndex + 1) {
                buckets[bucket] = dstIndex + 1;
            } else {
                int index = buckets[bucket] - 1;
                while ((this.entries[index] & mask) != srcIndex + 1) {
                    index = (this.entries[index] & mask) - 1;
                }
                this.entries[index] = (this.entries[index] & ~mask) | (dstIndex + 1);
            }
        }
        this.keys[srcIndex] = null;
        this.values[srcIndex] = null;
        this.entries[srcIndex] = 0;
    }

    /** Removes key and returns its value, or NOT_FOUND when it is absent. */
    public final Object findEntry(Object key) {
        if (isUnallocated()) {
            return NOT_FOUND;
        }
        int mask = hash();
        int hash = SharedHelpers.hashOf(key);
        int[] buckets = (int[]) this.table;
        int previous = -1;
        int next = buckets[hash & mask];
        while (next != 0) {
            int index = next - 1;
            int entry = this.entries[index];
            if ((entry & ~mask) == (hash & ~mask) && Objects.equals(key, this.keys[index])) {
                if (previous == -1) {
                    buckets[hash & mask] = entry & mask;
                } else {
                    this.entries[previous] = (this.entries[previous] & ~mask) | (entry & mask);
                }
                Object old = this.values[index];
                removeEntry(index, mask);
                this.entryCount--;
                this.modCount += 32;
                return old;
            }
            previous = index;
            next = entry & mask;
        }
        return NOT_FOUND;
    }

    @Override
    public final Object remove(Object key) {
        Object old = findEntry(key);
        return old == NOT_FOUND ? null : old;
    }

    @Override
    public final void clear() {
        if (isUnallocated()) {
            return;
        }
        Arrays.fill(this.keys, 0, this.entryCount, null);
        Arrays.fill(this.values, 0, this.entryCount, null);
        Arrays.fill(this.entries, 0, this.entryCount, 0);
        Arrays.fill((int[]) this.table, 0);
        this.entryCount = 0;
        this.modCount += 32;
    }

    @Override
    public final Set entrySet() {
        return new MapView(this, 0);
    }

    @Override
    public final Set keySet() {
        return new MapView(this, 1);
    }
}
