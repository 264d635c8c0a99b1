// Stands in for the Kotlin runtime's null-safe equality helper that the app was built with; hands on
// to kotlin-stdlib.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
