/*
 * A read-only list of map entries, built on demand from an ArrayImmutableMap's key-value array,
 * whose size follows the map's entry count.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableEntrySet extends IndexedImmutableList {
    public final ArrayImmutableMap backing;

    public ImmutableEntrySet(ArrayImmutableMap map) {
        super(1);
        this.backing = map;
    }

    @Override
    public final Object get(int i) {
        ArrayImmutableMap map = this.backing;
        // Rejects an index outside the map's entry count before the array is read.
        IndexChecks.checkElementIndex(i, map.entryCount);
        // Keys and values are stored alternately in one array.
        Object[] keysAndValues = map.keysAndValues;
        // Entry i occupies slots 2i and 2i+1, so entry 2 reads slots 4 and 5. A null key or value
        // throws NullPointerException through getClass.
        int keyIndex = i + i;
        Object key = keysAndValues[keyIndex];
        key.getClass();
        Object value = keysAndValues[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.backing.entryCount;
    }
}
