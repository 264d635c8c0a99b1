// Stands in for appcompat's popup helper dismiss listener: when the popup closes, the helper drops it
// and tells its own dismiss listener (nk1.c).
package unnamed;

import android.widget.PopupWindow;

public final class lk1 implements PopupWindow.OnDismissListener {
    public final nk1 helper;

    public lk1(nk1 helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss() {
        this.helper.c();
    }
}
