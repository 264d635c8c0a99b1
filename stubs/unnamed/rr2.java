// Stands in for appcompat's standard menu popup (StandardMenuPopup): one list of the menu's items,
// used on screens too narrow for cascading submenus.
package unnamed;

import android.content.Context;
import android.view.View;

public final class rr2 extends kk1 {
    public final boolean overflowOnly;
    public final int popupStyleAttr;

    public rr2(Context context, ck1 menu, View anchor, int popupStyleAttr, boolean overflowOnly) {
        super(context);
        this.menu = menu;
        this.anchor = anchor;
        this.popupStyleAttr = popupStyleAttr;
        this.overflowOnly = overflowOnly;
    }
}
