// Stands in for the media library's immutable map.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps null keys and values, which the library's immutable map rejects.
 */
public final class ReadOnlyMap {
    public final Map entries;

    public ReadOnlyMap(Map entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap(entries));
    }

    public final boolean containsKey(Object key) {
        return this.entries.containsKey(key);
    }

    public final Object get(Object key) {
        return this.entries.get(key);
    }
}
