// Stands in for the support library's drop-down list of a spinner: a ListPopupWindow shown with
// the spinner's text direction and alignment.
package unnamed;

import android.content.Context;
import android.widget.ListPopupWindow;
import android.widget.ListView;

public final class DropdownPopupWindow extends ListPopupWindow implements ShowablePopup {

    public DropdownPopupWindow(Context context) {
        super(context);
    }

    public final void show(int textDirection, int textAlignment) {
        show();
        ListView list = getListView();
        if (list != null) {
            list.setTextDirection(textDirection);
            list.setTextAlignment(textAlignment);
        }
    }
}
