// Stands in for appcompat's action menu presenter: only its overflow popup is kept.
package unnamed;

import android.widget.PopupWindow;

public final class ActionMenuPresenter {
    public PopupWindow overflowPopup;

    public final boolean hideOverflowMenu() {
        PopupWindow popup = this.overflowPopup;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return true;
        }
        return false;
    }
}
