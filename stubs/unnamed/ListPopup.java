// Stands in for the support library's drop-down list inside a list popup: it records whether the
// list selection is drawn and redraws.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public final class ListPopup extends ListView {
    public boolean listSelectionHidden;

    public ListPopup(Context context) {
        super(context);
    }

    public final void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
        invalidate();
    }
}
