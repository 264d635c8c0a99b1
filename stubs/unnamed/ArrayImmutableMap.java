// Stands in for the collections library's array-backed immutable map: keys and values stored
// alternately in one array.
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Finds a key by scanning the pairs in order, unlike the library's hashed lookup, and entrySet
 * builds a fresh set on each call.
 */
public final class ArrayImmutableMap extends AbstractMap {
    public final Object[] keysAndValues;
    public final int entryCount;

    public ArrayImmutableMap(Object[] keysAndValues, int entryCount) {
        this.keysAndValues = keysAndValues;
        this.entryCount = entryCount;
    }

    @Override
    public final Object get(Object key) {
        for (int i = 0; i < this.entryCount; i++) {
            if (Objects.equals(this.keysAndValues[i + i], key)) {
                return this.keysAndValues[i + i + 1];
            }
        }
        return null;
    }

    @Override
    public final int size() {
        return this.entryCount;
    }

    @Override
    public final Set entrySet() {
        Set entries = new LinkedHashSet();
        for (int i = 0; i < this.entryCount; i++) {
            entries.add(new SimpleImmutableEntry(this.keysAndValues[i + i], this.keysAndValues[i + i + 1]));
        }
        return java.util.Collections.unmodifiableSet(entries);
    }
}
