/*
 * Routes a back-gesture callback to one of four kinds of target, picked by the integer tag fixed
 * at construction. onBackInvoked casts the stored target to match the tag, so a mismatched pair
 * throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int type;
    public final Object target;

    public BackCallbackAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public final void onBackInvoked() {
        switch (this.type) {
            case 0:
                ((WindowDelegate) this.target).handleBack();
                return;
            case 1:
                ((Activity) this.target).onBackPressed();
                return;
            case 2:
                ((Invokable) this.target).invoke();
                return;
            // Any tag other than 0, 1 or 2 treats the target as a Runnable.
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
