/*
 * One listener class serves several widgets, and kind decides how target is used. Kind 0 filters
 * an EpisodeBrowserView by season, and kind 1 unhides a SpinnerHolder popup's list selection. Any
 * other kind treats target as a SearchView and fills in the chosen suggestion. Radio group changes
 * go to an InputWatcher target.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class SelectionListener implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public SelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** kind 3: the recording dialog's before/after choice refreshes its "until" summary. */
    public SelectionListener(TextView input, TextView untilView, boolean live, RadioGroup direction, int beforeId,
            long baseMs, RecordingPlayerController controller) {
        this(3, new InputWatcher(input, untilView, live, direction, beforeId, baseMs, controller));
    }

    /**
     * Valid only with the kind-3 constructor, whose target is an InputWatcher. It passes null as
     * the Editable because only the radio choice changed.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ((InputWatcher) this.target).afterTextChanged(null);
    }

    private final void dismissSelection(AdapterView parent) {
    }

    private final void resetSelection(AdapterView parent) {
    }

    private final void notifySelection(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0: {
                EpisodeBrowserView browserView = (EpisodeBrowserView)target;
                // When getOrNull yields null for this position, no season filter is applied.
                Integer season = (Integer) CollectionUtil.getOrNull(i, browserView.seasons);
                if (season != null) {
                    browserView.filterBySeason(season);
                    return;
                }
                break;
            }
            case 1: {
                // -1 is AdapterView.INVALID_POSITION; for it, the popup is left unchanged.
                if (i != -1) {
                    SpinnerHolder holder = (SpinnerHolder)target;
                    ListPopup popup = holder.popup;
                    if (popup != null) {
                        popup.setListSelectionHidden(false);
                    }
                }
                return;
            }
            default: {
                SearchView searchView = (SearchView) this.target;
                // Passing false as the submit flag fills the query box with the suggestion's text
                // without running the search.
                searchView.setQuery(searchView.getSuggestionsAdapter().convertToString((Cursor) searchView.getSuggestionsAdapter().getItem(i)), false);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int kind = this.kind;
    }


}
