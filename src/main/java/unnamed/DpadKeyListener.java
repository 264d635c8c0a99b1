/*
 * Key listener covering four focus-navigation cases, selected by the kind given at construction,
 * each pairing an anchor view with a target object. Kinds 0 and 1 move focus inside an episode
 * browser between the close button, season spinner and episode list, and they consume every arrow
 * key so the default focus search never handles them. Kinds 2 and 3 react only to a key-down of
 * one horizontal arrow and return whatever the adapter's callback returns. Layout direction 1
 * (right-to-left) mirrors which horizontal key is checked.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DpadKeyListener implements View.OnKeyListener {
    public final int kind;
    public final Object target;
    public final View anchor;

    public DpadKeyListener(View view, Object obj, int i) {
        this.kind = i;
        this.anchor = view;
        this.target = obj;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = this.kind;
        int i3 = 0;
        // Starts as 21 (left), and each case may switch it to 22 depending on the anchor's layout
        // direction.
        int i4 = 21;
        Object obj = this.target;
        View view2 = this.anchor;
        switch (i2) {
            case 0:
                ImageButton imageButton = (ImageButton) view2;
                EpisodeBrowserView episodeBrowserView = (EpisodeBrowserView) obj;
                if (imageButton.getLayoutDirection() == 1) {
                    i4 = 22;
                }
                // D-pad up, down, left and right
                if (Arrays.asList(new Integer[]{19, 20, 21, 22}).contains(i)) {
                    // Only a key-down moves focus to the season spinner, and only when there is at
                    // least one episode. The key must be down or the side key, which is left in
                    // left-to-right layouts and right in right-to-left ones.
                    if (keyEvent.getAction() == 0 && !episodeBrowserView.episodes.isEmpty() && (i == 20 || i == i4)) {
                        episodeBrowserView.seasonSpinner.requestFocus();
                    }
                    // Every arrow key is consumed, including key-ups and presses that moved no
                    // focus.
                    i3 = 1;
                }
                return i3 != 0;
            case 1:
                Spinner spinner = (Spinner) view2;
                EpisodeBrowserView episodeBrowserView2 = (EpisodeBrowserView) obj;
                int i5 = spinner.getLayoutDirection() == 1 ? 21 : 22;
                if (Arrays.asList(new Integer[]{19, 20, 21, 22}).contains(i)) {
                    if (keyEvent.getAction() == 0) {
                        if (i == 20) {
                            // Down focuses the first visible episode row. If the first visible
                            // position has no view, it falls back to position 0, and nothing
                            // happens if that row has no view either.
                            RecyclerLayoutManager layoutManager = episodeBrowserView2.episodeList.getLayoutManager();
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            View firstVisible = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
                            int childPosition = firstVisible == null ? -1 : RecyclerLayoutManager.getChildPosition(firstVisible);
                            View child = linearLayoutManager.findViewByPosition(childPosition >= 0 ? childPosition : 0);
                            if (child != null) {
                                child.requestFocus();
                            }
                        } else if (i == 19 || i == i5) {
                            View view3 = episodeBrowserView2.closeButton;
                            if (view3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("closeButton");
                                throw null;
                            }
                            view3.requestFocus();
                        }
                    }
                    i3 = 1;
                }
                return i3 != 0;
            case 2:
                LinearLayout linearLayout = (LinearLayout) view2;
                ZappingAdapter zappingAdapter = (ZappingAdapter) obj;
                if (linearLayout.getLayoutDirection() != 1) {
                    i4 = 22;
                }
                // Only a key-down of the side key (right in left-to-right layouts, left in
                // right-to-left ones) calls the controller, and its Boolean result decides whether
                // the key is consumed. Any other key returns false.
                return keyEvent.getAction() == 0 && i == i4 ? ((Boolean) zappingAdapter.controller.invoke()).booleanValue() : i3 != 0;
            default:
                LinearLayout linearLayout2 = (LinearLayout) view2;
                ZappingScheduleAdapter zappingScheduleAdapter = (ZappingScheduleAdapter) obj;
                if (linearLayout2.getLayoutDirection() == 1) {
                    i4 = 22;
                }
                // Works like kind 2 with the sides mirrored (left in left-to-right layouts, right
                // in right-to-left ones) and calls timeSource instead.
                return keyEvent.getAction() == 0 && i == i4 ? ((Boolean) zappingScheduleAdapter.timeSource.invoke()).booleanValue() : i3 != 0;
        }
    }
}
