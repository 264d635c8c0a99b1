/*
 * Keeps a row's LinearLayout, passed to BaseHolder, together with its anchor view and its primary
 * and secondary text views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowHolder extends BaseHolder {
    public final View anchor;
    public final TextView primaryText;
    public final TextView secondaryText;

    public RowHolder(LinearLayout rowView, View anchor, TextView primaryText, TextView secondaryText) {
        super(rowView);
        this.anchor = anchor;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
