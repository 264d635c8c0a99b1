// Stands in for the work-scheduling library's logger under its short name: tags carry the
// library's prefix, messages go to android.util.Log.
package unnamed;

import android.util.Log;

public final class gb1 {
    public static final gb1 INSTANCE = new gb1();

    public static String j(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public static gb1 g() {
        return INSTANCE;
    }

    public final void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
