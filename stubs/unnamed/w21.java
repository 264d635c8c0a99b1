// Stand-in for kotlin-stdlib's Intrinsics under its short name: b is a null-safe equals and Q the
// failure for a lateinit property read before it was set.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class w21 {
    public static boolean b(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void Q(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
