// Stands in for the widget library's spinner with its own dropdown popup (shown with the view's text
// direction and alignment).
package unnamed;

import android.content.Context;
import android.widget.Spinner;

public class SpinnerView extends Spinner {
    public DropdownPopupWindow popup;

    public SpinnerView(Context context) {
        super(context);
    }

    public final DropdownPopupWindow getInternalPopup() {
        return this.popup;
    }
}
