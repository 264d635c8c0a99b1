// Stands in for kotlin.collections' setOf(vararg) (library internal); hands on to kotlin-stdlib.
package unnamed;

import java.util.Set;

public final class ArrayExtensions {
    private ArrayExtensions() {
    }

    public static Set setOf(Object[] elements) {
        return kotlin.collections.ArraysKt.toSet(elements);
    }
}
