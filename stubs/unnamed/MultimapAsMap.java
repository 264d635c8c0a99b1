package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the collections library's map view of a multimap: key to the collection of its values,
 * read from submap; removals also take the values out of the multimap's count.
 */
public final class MultimapAsMap extends AbstractMap {
    public final MapBasedMultimap multimap;
    public final Map<Object, Collection> submap;

    public MultimapAsMap(MapBasedMultimap multimap, Map<Object, Collection> submap) {
        this.multimap = multimap;
        this.submap = submap;
    }

    @Override
    public Set entrySet() {
        return new MapEntrySetView(this);
    }

    @Override
    public int size() {
        return this.submap.size();
    }

    @Override
    public boolean isEmpty() {
        return this.submap.isEmpty();
    }

    @Override
    public Object get(Object key) {
        return this.submap.get(key);
    }

    @Override
    public Object remove(Object key) {
        Collection values = this.submap.remove(key);
        if (values == null) {
            return null;
        }
        this.multimap.totalSize -= values.size();
        return values;
    }

    @Override
    public void clear() {
        for (Collection values : this.submap.values()) {
            this.multimap.totalSize -= values.size();
            values.clear();
        }
        this.submap.clear();
    }
}
