/*
 * A spinner adapter over a shared StateHolder list of Pair entries, showing each Pair's second
 * element. The count and the items are read from options.value on every call rather than copied.
 * The highlighted index comes from a shared MutableInt that the selection listener writes, so both
 * agree on which language is chosen.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.List;

/** The languages of the subtitle pack search (code and label pairs in options.value); the chosen one is highlighted. */
public final class LanguageAdapter extends BaseAdapter {
    public final NativePlayerActivity activity;
    public final int verticalPadding;
    public final MutableInt position;
    public final int horizontalPadding;
    public final StateHolder options;
    public final ArrayList views;

    public LanguageAdapter(NativePlayerActivity activity, int verticalPadding, MutableInt position, int horizontalPadding,
            StateHolder options, ArrayList views) {
        this.activity = activity;
        this.verticalPadding = verticalPadding;
        this.position = position;
        this.horizontalPadding = horizontalPadding;
        this.options = options;
        this.views = views;
    }

    @Override
    public final int getCount() {
        return ((List) this.options.value).size();
    }

    @Override
    public final Object getItem(int index) {
        return ((List) this.options.value).get(index);
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, and anything else, null included, gets a new one; text,
        // color, size and padding are set again every time.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(this.activity);
        view.setText(String.valueOf(((Pair) getItem(index)).second));
        view.setTextColor(Color.WHITE);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 16 scales with the user's font size
        // setting.
        view.setTextSize(2, 16.0f);
        view.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
        return view;
    }

    @Override
    public final View getDropDownView(int index, View convertView, ViewGroup parent) {
        TextView view = (TextView) getView(index, convertView, parent);
        // Only drop-down rows get the selected or unselected styling; the closed spinner shows the
        // plain getView row.
        NativePlayerActivity.setOptionSelected(this.activity, view, index == this.position.value);
        return view;
    }
}
