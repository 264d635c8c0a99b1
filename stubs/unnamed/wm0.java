// Stands in for the Flutter embedding's FlutterLoader: f starts initialization, which finds the
// application info (e, a vi1 of kind 1); a completes it and fails when f was not called first.
package unnamed;

import android.content.Context;

public final class wm0 {
    public Object e;
    public boolean initialized;

    public final void f(Context context) {
        if (this.e == null) {
            this.e = new vi1(1, null, "flutter_assets");
        }
    }

    public final void a(Context context, String[] args) {
        if (this.e == null) {
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        }
        this.initialized = true;
    }
}
