// Stand-in name for Kotlin's intrinsic checks (library internal), handing on to kotlin-stdlib.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Baseline {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedProperty(propertyName);
    }
}
