// Stands in for androidx.datastore's MutablePreferences (library internal): the preferences of one
// edit, keyed by PreferenceKey.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutablePreferences {
    public final Map values = new LinkedHashMap();

    public final Object get(PreferenceKey key) {
        return this.values.get(key);
    }

    public final void set(PreferenceKey key, Object value) {
        this.values.put(key, value);
    }

    public final Map asMap() {
        return this.values;
    }
}
