// Stands in for the Kotlin runtime's collection helpers.
package unnamed;

import java.util.Collection;

public final class CollectionUtils {
    /** The size of a collection, or 10 for any other iterable: a capacity for a list built from it. */
    public static int copyOf(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
