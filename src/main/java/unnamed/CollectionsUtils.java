/*
 * Static helpers that change a list or collection in place and report through their boolean result
 * whether anything changed.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * In-place list helpers: removal by a predicate that answers Boolean, sorting, and adding all.
 */
public final class CollectionsUtils {
    private CollectionsUtils() {
    }

    public static boolean removeWhere(List list, Function1 predicate) {
        boolean removed = false;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // The predicate's result is cast and unboxed, so it must return a non-null Boolean;
            // removal goes through the iterator, which keeps the loop valid.
            if ((Boolean) predicate.invoke(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static boolean removeAll(List list, Function1 predicate) {
        return removeWhere(list, predicate);
    }

    public static void sort(List list, Comparator comparator) {
        // Lists of zero or one element are left untouched and never reach Collections.sort.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    public static boolean addAll(Collection target, Iterable elements) {
        boolean added = false;
        for (Object element : elements) {
            // True once any add changes the target; for a set that already holds every element,
            // the result stays false.
            added |= target.add(element);
        }
        return added;
    }
}
