// Stands in for the Kotlin helper that sizes a new list from an iterable: its size when it is a
// collection, else 10.
package unnamed;

import java.util.Collection;

public final class IterableSizes {

    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
