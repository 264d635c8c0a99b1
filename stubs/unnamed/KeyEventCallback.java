// Stands in for the helper of the keep-screen-on plugin: the activity it acts on and the wanted state.
package unnamed;

import android.app.Activity;

public final class KeyEventCallback {
    public final int kind;
    public Activity activity;
    public boolean keepScreenOn;

    public KeyEventCallback() {
        this(0);
    }

    public KeyEventCallback(int kind) {
        this.kind = kind;
    }
}
