// Stands in for Kotlin's collectionSizeOrDefault(10).
package unnamed;

import java.util.Collection;

public final class IterableUtils {
    public static int collectionSize(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
