// Stands in for the Kotlin runtime's list helpers.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
