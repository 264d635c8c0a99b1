// Stands in for kotlin-stdlib's map builders (mapOf, linkedMapOf, mutableMapOf, plus): the maps keep
// the order of their pairs.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AttributeMap extends LinkedHashMap<Object, Object> {
    public static AttributeMap of(Pair... pairs) {
        AttributeMap map = new AttributeMap();
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static AttributeMap ofOrdered(Pair... pairs) {
        return of(pairs);
    }

    public static AttributeMap mapOf(Pair... pairs) {
        return of(pairs);
    }

    public static AttributeMap fromPairs(Pair... pairs) {
        return of(pairs);
    }

    public static AttributeMap mutableMapOf(Pair... pairs) {
        return of(pairs);
    }

    /** The entries of first, then those of second; a key in both takes second's value. */
    public static AttributeMap merge(Map first, Map second) {
        AttributeMap map = new AttributeMap();
        map.putAll(first);
        map.putAll(second);
        return map;
    }
}
