// Stand-in for Kotlin's array helpers (library internal), handing on to kotlin-stdlib.
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

public final class ArrayHelpers {
    public static List toList(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static Set toSet(Object[] items) {
        return ArraysKt.toSet(items);
    }
}
