// Stands in for the media library's immutable map: its own ordered copy of the entries, read-only.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenMap extends AbstractMap {
    public final Map entries;
    public final int size;

    /**
     * Null keys and values are copied in here, while the library's immutable map throws
     * NullPointerException on them.
     */
    public FrozenMap(Map entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap(entries));
        this.size = entries.size();
    }

    public static FrozenMap copyOf(Map map) {
        return map instanceof FrozenMap ? (FrozenMap) map : new FrozenMap(map);
    }

    @Override
    public final Object get(Object key) {
        return this.entries.get(key);
    }

    @Override
    public final Set entrySet() {
        return this.entries.entrySet();
    }

    @Override
    public final Set keySet() {
        return new FrozenKeySet(new FrozenMapKeys(this, new FrozenKeyList(this.entries.keySet().toArray())));
    }

    /** Keys seen as a set. */
    public static final class FrozenKeySet extends java.util.AbstractSet {
        public final FrozenMapKeys keys;

        public FrozenKeySet(FrozenMapKeys keys) {
            this.keys = keys;
        }

        @Override
        public final java.util.Iterator iterator() {
            return this.keys.iterator();
        }

        @Override
        public final int size() {
            return this.keys.size();
        }

        @Override
        public final boolean contains(Object key) {
            return this.keys.contains(key);
        }
    }
}
