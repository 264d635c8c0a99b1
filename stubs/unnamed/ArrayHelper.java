// Stand-in for Kotlin's array-to-list helper (library internal), handing on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayHelper {
    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }
}
