/*
 * Presents a multimap's key-to-collection map as a set of map entries. Size, emptiness and clear
 * go straight to that map, and iteration goes to an AsMapEntryIterator. Removal works on the
 * underlying MapBasedMultimap, so its totalSize drops by the number of values removed. Bulk
 * removal and retention fall back to per-entry work when the superclass versions throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView extends AbstractSetView {
    public final MultimapAsMap backingMap;

    public MapEntrySetView(MultimapAsMap map) {
        super();
        this.backingMap = map;
    }

    public final Map getMap() {
        return this.backingMap;
    }

    @Override
    public final void clear() {
        getMap().clear();
    }

    @Override
    public final boolean contains(Object o) {
        // Membership uses the submap's own entry set; a ClassCastException or NullPointerException
        // from an unsuitable argument counts as not contained.
        Collection entrySet = this.backingMap.submap.entrySet();
        Objects.requireNonNull(entrySet);
        try {
            return entrySet.contains(o);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        return getMap().isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new AsMapEntryIterator(this.backingMap);
    }

    @Override
    public final boolean remove(Object o) {
        // Removal goes by the entry's key, and only after contains confirms that the exact entry
        // is present.
        if (contains(o)) {
            Map.Entry entry = (Map.Entry) o;
            Objects.requireNonNull(entry);
            MapBasedMultimap multimap = this.backingMap.multimap;
            Object key = entry.getKey();
            Map map = multimap.map;
            Objects.requireNonNull(map);
            Object obj = null;
            try {
                obj = map.remove(key);
            } catch (ClassCastException | NullPointerException unused) {
            }
            // The removed value collection is cleared and its size subtracted, so a key holding
            // three values lowers totalSize by 3.
            Collection collection = (Collection) obj;
            if (collection != null) {
                int size = collection.size();
                collection.clear();
                multimap.totalSize -= size;
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // When the superclass cannot remove, each element goes through remove here, and the result
        // is true if any one call removed an entry.
        try {
            Objects.requireNonNull(collection);
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            Iterator it = collection.iterator();
            boolean z = false;
            while (it.hasNext()) {
                z |= remove(it.next());
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            Objects.requireNonNull(collection);
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // The fallback gathers the keys of argument entries that are also in this set and
            // keeps only those keys in the map, dropping every other key; the HashSet is presized
            // for the argument's size.
            HashSet hashSet = new HashSet(MediaUtil.capacityForSize(collection.size()));
            for (Object obj : collection) {
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            return getMap().keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return getMap().size();
    }
}
