// Stands in for the Kotlin runtime's collection helpers.
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    /** The size of a collection, or 10 for any other iterable: a capacity for a list built from it. */
    public static int copyOf(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /** joinToString with kotlin-stdlib's default-argument mask (see CollectionUtil). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtil.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static List plus(Collection items, Iterable more) {
        return CollectionUtil.plus(items, more);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionUtil.sortedWith(items, comparator);
    }
}
