/*
 * Mutable bag of dialog settings that callers fill in field by field: icon, title, buttons with
 * their listeners, a list adapter with single-choice state, and custom views. Only context and
 * inflater are fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public Drawable icon;
    public CharSequence title;
    public View customTitleView;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public DialogCallback callback;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onClickListener;
    public View customView;
    public boolean isSingleChoice;
    /**
     * Starts at -1 until a caller sets a checked item.
     */
    public int checkedItem = -1;
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;

    /**
     * The inflater comes from the theme wrapper's "layout_inflater" system service, so views it
     * inflates use that wrapper's theme.
     */
    public AlertParams(ContextThemeWrapper context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
