// Stands in for Kotlin's range helpers (until, coerceIn).
package unnamed;

public final class RangeUtils {
    public static IndexRange until(int from, int to) {
        return new IndexRange(from, to - 1);
    }

    public static long coerceIn(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }
}
