// Stands in for small runtime helpers of the libraries the app was built with: Kotlin's null-safe
// equality and lateinit failure, the database library's column lookup and the coroutine library's undispatched start;
// openDatabase is the name under which the app opens its channel database.
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class RuntimeHelpers {
    /** Kotlin's failure for a lateinit property read before it was set. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The channel database that the Dart side keeps (LocalChannelDb.open); the caller closes it. */
    public static LocalChannelDb openDatabase(Context context, AffixStripper nameCleaner) {
        return LocalChannelDb.open(context, nameCleaner);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The index of the column named name, also matched when written in backticks, or -1. */
    public static int findColumnIndex(ResultCursor cursor, String name) {
        int count = cursor.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(cursor.getColumnName(i))) {
                return i;
            }
        }
        String quoted = "`" + name + "`";
        for (int i = 0; i < count; i++) {
            if (quoted.equals(cursor.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Runs block on this thread with receiver and completion and returns what it returns: its result,
     * or COROUTINE_SUSPENDED when it suspended and will resume completion later. A thrown exception
     * propagates when rethrow is set.
     */
    public static Object startUndispatched(ContinuationLike coroutine, boolean rethrow, Object receiver, Function2 block) {
        try {
            return block.invoke(receiver, coroutine);
        } catch (RuntimeException | Error e) {
            if (rethrow) {
                throw e;
            }
            return new CompletionState(e, false);
        }
    }
}
