// Stand-in for Kotlin's map helpers (library internal): W builds a map from pairs in order, Y is
// the first map plus the second, whose entries win.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class tc1 {
    public static Map W(zx1[] pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (zx1 pair : pairs) {
            map.put(pair.q, pair.r);
        }
        return map;
    }

    public static Map Y(Map first, Map second) {
        LinkedHashMap map = new LinkedHashMap(first);
        map.putAll(second);
        return map;
    }
}
