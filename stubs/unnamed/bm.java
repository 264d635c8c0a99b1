// Stands in for appcompat's cascading menu popup (CascadingMenuPopup), which opens submenus beside
// their parent: P is set while a submenu closes at once.
package unnamed;

import android.content.Context;
import android.view.View;

public class bm extends kk1 {
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public boolean P;

    public bm(Context context, View anchor, int popupStyleAttr, boolean overflowOnly) {
        super(context);
        this.anchor = anchor;
        this.popupStyleAttr = popupStyleAttr;
        this.overflowOnly = overflowOnly;
    }
}
