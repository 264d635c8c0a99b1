// Stands in for the Kotlin collections helper that removes the elements matching a predicate.
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class aq {

    /** Removes every element for which predicate answers true; true when any was removed. */
    public static boolean q0(List list, Function1 predicate) {
        boolean removed = false;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (Boolean.TRUE.equals(predicate.invoke(iterator.next()))) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }
}
