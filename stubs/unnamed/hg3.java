// Stand-in for Kotlin's range helpers (library internal), handing on to kotlin-stdlib: k0(a, b) is
// the range a until b, m clamps an int into [min, max], k clamps a volume into [0, 1].
package unnamed;

import kotlin.ranges.RangesKt;

public final class hg3 {
    public static n21 k0(int from, int until) {
        return new n21(from, until - 1);
    }

    public static int m(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double k(double volume) {
        return RangesKt.coerceIn(volume, 0.0, 1.0);
    }
}
