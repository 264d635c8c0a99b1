// Stands in for small kotlin-stdlib and library helpers: number ranges and clamps, the task
// runner's log lines, the messaging plugin's application context, a callback token and the
// view-model instance factory, and the JSON tree reader.
package unnamed;

import android.content.Context;

public class CoroutineUtils {
    public static Context appContext;
    /** The token a delayed callback is registered under, so that a new one replaces it. */
    public static final Object CALLBACK_TOKEN = new Object();

    /** The view-model library's no-argument instance factory. */
    public static ViewModel createInstance(Class modelClass) {
        return new ViewModelFactory().create(modelClass);
    }

    /** Reads the reader's next value whole; see JsonValue.parse. */
    public static JsonValue parse(JsonInput input) {
        return JsonValue.parse(input);
    }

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

    /**
     * The suspending step that a resumed CoroutineStateMachine goes back into: it ends with the value
     * the machine was resumed with, and a failure is thrown.
     */
    public static Object runSuspend(Object receiver, CoroutineStateMachine machine) {
        Results.requireValue(machine.result);
        return machine.result;
    }
}
