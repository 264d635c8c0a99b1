/*
 * Shows season names in a spinner through the platform's simple spinner layouts, restyling each
 * row the base adapter returns: white 16sp text, with padding sized by the browser's dp
 * conversion. The closed view and the drop-down rows go through one styling method and differ only
 * in vertical padding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Season names for the episode browser's spinner, in white on the dark panel.
 */
public final class SeasonSpinnerAdapter extends ArrayAdapter<String> {
    public final EpisodeBrowserView browser;

    public SeasonSpinnerAdapter(Context context, EpisodeBrowserView browser, List<String> seasonNames) {
        super(context, android.R.layout.simple_spinner_item, seasonNames);
        this.browser = browser;
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return style((TextView) super.getView(position, convertView, parent), false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return style((TextView) super.getDropDownView(position, convertView, parent), true);
    }

    public final TextView style(TextView view, boolean dropDown) {
        view.setTextColor(Color.WHITE);
        view.setTextSize(16f);
        int horizontal = this.browser.dp(12);
        // Drop-down rows get 12dp above and below and the closed spinner 8dp, so the open list's
        // rows are taller.
        int vertical = this.browser.dp(dropDown ? 12 : 8);
        view.setPadding(horizontal, vertical, horizontal, vertical);
        return view;
    }
}
