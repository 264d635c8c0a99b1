// Stand-in for Kotlin's hash-map presizing (library internal), handing on to kotlin-stdlib.
package unnamed;

import kotlin.collections.MapsKt;

public final class CollectionSizing {
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
