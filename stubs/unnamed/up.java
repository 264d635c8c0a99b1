// Stands in for the Kotlin runtime's collection functions under the short names some callers use;
// each hands on to CollectionUtil (kotlin-stdlib): s0 contains, x0 getOrNull, w0 firstOrNull,
// G0 sortedWith.
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class up {
    public static boolean s0(Iterable items, Object element) {
        return CollectionUtil.contains(items, element);
    }

    public static Object x0(int index, List list) {
        return CollectionUtil.getOrNull(index, list);
    }

    public static Object w0(List list) {
        return CollectionUtil.firstOrNull(list);
    }

    public static List G0(Iterable items, Comparator comparator) {
        return CollectionUtil.sortedWith(items, comparator);
    }
}
