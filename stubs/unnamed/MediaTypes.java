// Stands in for small library helpers that callers reach under this name: media type parsing,
// one-element lists, a long's hash and warning logs.
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.List;

public final class MediaTypes {
    public static MediaTypeRef parse(String mediaType) {
        return MediaTypeRef.parse(mediaType);
    }

    public static List fromString(String value) {
        return Collections.singletonList(value);
    }

    public static List N(Object value) {
        return Collections.singletonList(value);
    }

    public static List singletonList(Object value) {
        return Collections.singletonList(value);
    }

    /** Rows changed by the connection's last INSERT, UPDATE or DELETE (SQLite's changes()). */
    public static int changedRows(StatementDatabase db) {
        try (ResultCursor cursor = db.prepareStatement("SELECT changes()")) {
            cursor.step();
            return (int) cursor.getLong(0);
        }
    }

    public static int hash(long value) {
        return Long.hashCode(value);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }

    /** The coroutine library's intercepted(): this stand-in has no dispatcher interceptor, so the continuation runs as is. */
    public static ContinuationLike intercepted(ContinuationLike continuation) {
        return continuation;
    }

    /** intercepted() under the image loader's short name. */
    public static ContinuationLike G(ContinuationLike continuation) {
        return intercepted(continuation);
    }
}
