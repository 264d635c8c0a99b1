// Stands in for the precondition helpers inlined from the media library and the Kotlin runtime
// (require / check): a failed requirement throws IllegalArgumentException, a failed check
// IllegalStateException, with the caller's message.
package unnamed;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateMessage(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Kotlin's check(false) { message }: always throws. */
    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's require(false) { message }: always throws. */
    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void rejectSession(String message) {
        throw new IllegalStateException(message);
    }

    public static void k(String message) {
        throw new IllegalStateException(message);
    }

    /** Logs an error and goes on, as the platform-view code does for a missing view. */
    public static void d(String message) {
        android.util.Log.e("PlatformViews", message);
    }

    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportUnsupported(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String property) {
        RuntimeChecks.throwUninitialized(property);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** A source option that the player may queue: one not marked disabled. */
    public static boolean isSelectable(org.json.JSONObject option) {
        return !option.optBoolean("disabled", false);
    }
}
