// Stand-in for Kotlin's pair builder (library internal): k0(value, key) is the pair key to value.
package unnamed;

import kotlin.Pair;

public final class vf {
    public static Pair k0(Object value, Object key) {
        return new Pair(key, value);
    }
}
