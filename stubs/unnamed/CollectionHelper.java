// Stands in for Kotlin's collectionSizeOrDefault(10), under the names its callers use.
package unnamed;

import java.util.Collection;

public final class CollectionHelper {
    public static int collectionSizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static int collectionSize(Iterable iterable) {
        return collectionSizeOrDefault(iterable);
    }

    public static int sizeOrDefault(Iterable iterable) {
        return collectionSizeOrDefault(iterable);
    }

    public static int sizeHint(Iterable iterable) {
        return collectionSizeOrDefault(iterable);
    }

    public static int n0(Iterable iterable) {
        return collectionSizeOrDefault(iterable);
    }
}
