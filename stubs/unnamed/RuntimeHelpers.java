// Stands in for small runtime helpers of the libraries the app was built with: Kotlin's null-safe
// equality and lateinit failure, the database library's column lookup and the coroutine library's undispatched start;
// also the app's opening of the channel database that the Dart side keeps.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class RuntimeHelpers {
    /** Kotlin's failure for a lateinit property read before it was set. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The file name of the channel database that the Dart side writes, in the app's databases folder. */
    public static final String CHANNEL_DATABASE = "dorromex_local.db";

    /** The channel database opened read-only, or null when it is not there or cannot be opened; the caller closes it. */
    public static LocalChannelDb openDatabase(Context context, AffixStripper nameCleaner) {
        File file = context.getDatabasePath(CHANNEL_DATABASE);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new LocalChannelDb(SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY), null, true, false, nameCleaner);
        } catch (RuntimeException e) {
            return null;
        }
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
