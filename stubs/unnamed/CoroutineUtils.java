// Stands in for small kotlin-stdlib and library helpers: number ranges and clamps, the task
// runner's log lines, and the messaging plugin's application context.
package unnamed;

import android.content.Context;

public class CoroutineUtils {
    public static Context appContext;

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int coerceIn(int value, int min, int max) {
        return clamp(value, min, max);
    }

    /** The indexes from first up to, not including, end. */
    public static IndexRange indices(int first, int end) {
        return new IndexRange(first, end - 1);
    }

    public static void logTask(Object task, Object owner, String message) {
        TaskDispatcher.logger.fine(owner + " " + message + ": " + task);
    }

    public static String formatDuration(long nanos) {
        return String.format("%6d ms", (nanos + 500_000L) / 1_000_000L);
    }
}
