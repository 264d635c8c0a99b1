// Stands in for the support library's overflow menu presenter of a toolbar menu.
package unnamed;

import android.widget.PopupMenu;

public final class MenuHolder {
    public final PopupMenu popup;

    public MenuHolder(PopupMenu popup) {
        this.popup = popup;
    }

    public final void show() {
        this.popup.show();
    }
}
