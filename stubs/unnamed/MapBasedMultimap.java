package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the collections library's map-based multimap: each key maps to a collection of values,
 * and totalSize counts the values of all keys.
 */
public final class MapBasedMultimap {
    public final Map<Object, Collection> map;
    public int totalSize;

    public MapBasedMultimap(Map<Object, Collection> map) {
        this.map = map;
        for (Collection values : map.values()) {
            this.totalSize += values.size();
        }
    }
}
