// Stands in for the data store's mutable preferences under its short name: a map of keys to values;
// f sets a key's value, and a null value removes the key.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class yn1 {
    public final Map<Object, Object> a;

    public yn1() {
        this(new LinkedHashMap<>());
    }

    public yn1(Map<Object, Object> values) {
        this.a = values;
    }

    public void f(Object key, Object value) {
        if (value == null) {
            this.a.remove(key);
        } else {
            this.a.put(key, value);
        }
    }
}
