/*
 * Map.Entry view of one key of IndexedMap that stays usable while the map changes. It keeps the
 * key and a cached slot index; when the map exposes a backing Map, reads and writes go straight to
 * it. Otherwise refreshIndex re-finds the key in the map's parallel keys and values arrays before
 * each access, and setValue overwrites the slot in place or re-inserts the key through put.
 */
package unnamed;

import java.util.Map;

public final class IndexedMapEntry extends MapEntryBase {
    public final IndexedMap map;
    public final Object key;
    public int index;

    public IndexedMapEntry(IndexedMap map, int index) {
        super(0);
        this.map = map;
        Object sentinel = IndexedMap.SENTINEL;
        this.key = map.keys()[index];
        this.index = index;
    }

    public final void refreshIndex() {
        int i2 = this.index;
        Object obj = key;
        IndexedMap map = this.map;
        // An index of -1 or one past the current size is stale, so the key is searched for;
        // otherwise the cached slot is kept only if it still holds the same key.
        if (i2 == -1 || i2 >= map.size()) {
            Object sentinel = IndexedMap.SENTINEL;
            this.index = map.indexOf(obj);
        } else {
            Object obj2 = map.keys()[this.index];
            if (WindowInsetsBase.equal(obj, obj2)) return;
            Object sentinel = IndexedMap.SENTINEL;
            this.index = map.indexOf(obj);
        }
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        IndexedMap map = this.map;
        Map backing = map.backingMap();
        if (backing != null) {
            return backing.get(key);
        } else {
            refreshIndex();
            int i = this.index;
            // -1 means the key has been removed from the map.
            if (i == -1) {
                return null;
            } else {
                return map.values()[index];
            }
        }
    }

    @Override
    public final Object setValue(Object obj) {
        IndexedMap map = this.map;
        Map backing = map.backingMap();
        Object obj2 = key;
        if (backing != null) {
            return backing.put(obj2, obj);
        }
        refreshIndex();
        int i = index;
        if (i != -1) {
            Object obj3 = map.values()[index];
            map.values()[index] = obj;
            return obj3;
        }
        // The key is gone, so put adds it again and null is returned as the old value.
        map.put(obj2, obj);
        return null;
    }
}
