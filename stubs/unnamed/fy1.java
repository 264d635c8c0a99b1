// Stands in for the cast framework's preconditions.
package unnamed;

import android.os.Looper;

public final class fy1 {
    /** Must be called on the main thread. */
    public static void r() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    public static void w(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
