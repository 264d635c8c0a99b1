// Stands in for the media session library's note of a binder call that a controller callback stub
// does not serve: it is logged and otherwise dropped.
package unnamed;

import android.util.Log;

public final class UnhandledCall {
    private UnhandledCall() {
    }

    public static void report() {
        Log.w("MediaControllerCompat", "Unhandled media controller callback call");
    }
}
