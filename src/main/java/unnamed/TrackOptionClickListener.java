package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * Click handler for one option in a track list. It reports its index to onSelected, marks only the
 * view at that index as selected among optionViews, then applies the subtitle selection with the
 * stored label. Every entry of optionViews must be a TextView or the cast throws.
 */
public final class TrackOptionClickListener implements View.OnClickListener {
    public final Function1 onSelected;
    public final int selectedIndex;
    public final ArrayList optionViews;
    public final NativePlayerActivity activity;
    public final SubtitleController subtitleController;
    public final pu2 subtitleView;
    public final String label;

    public TrackOptionClickListener(Function1 function1, int n, ArrayList arrayList, NativePlayerActivity nativePlayerActivity, SubtitleController subtitleController, pu2 subtitleView, String string) {
        this.onSelected = function1;
        this.selectedIndex = n;
        this.optionViews = arrayList;
        this.activity = nativePlayerActivity;
        this.subtitleController = subtitleController;
        this.subtitleView = subtitleView;
        this.label = string;
    }

    @Override
    public final void onClick(View view) {
        int defaultState = NativePlayerActivity.DEFAULT_STATE;
        int n2 = this.selectedIndex;
        Integer boxedIndex = n2;
        // The callback runs before any view is restyled.
        this.onSelected.invoke(boxedIndex);
        Iterator iterator = this.optionViews.iterator();
        int n3 = 0;
        // For example, selectedIndex 1 with three views marks them false, true, false.
        while (iterator.hasNext()) {
            Object option = iterator.next();
            int n4 = n3 + 1;
            // The counter turns negative only after Integer.MAX_VALUE items, and then the overflow
            // helper throws.
            if (n3 < 0) {
                ArrayUtil.throwIndexOverflow();
                throw null;
            }
            boolean bl = n3 == n2;
            NativePlayerActivity.setOptionSelected(this.activity, (TextView) option, bl);
            n3 = n4;
        }
        // Runs once, after every option view has been updated.
        NativePlayerActivity.applySubtitleSelection(this.subtitleController, this.activity, this.subtitleView, this.label);
    }
}
