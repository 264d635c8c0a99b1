/*
 * Handles one global-layout callback in one of two ways, chosen by kind, which each constructor
 * sets. Kind 1 holds an overlay, a view and an action. It unregisters itself, passes the overlay's
 * pending list and a function wrapping itself to aq.q0, then invokes the action. Kind 0 holds a
 * dialog and two maps. It unregisters itself, slides each visible list row from its recorded
 * earlier top to its current top, then turns each entry left in the bitmap map into a vx1 added to
 * the dialog's list view. Because both paths unregister first, each instance runs at most once per
 * registration.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LayoutAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object tertiary;
    public final Object primary;
    public final Object secondary;
    /**
     * Decides how the three Object fields are cast in onGlobalLayout: 0 means dialog and maps, 1
     * means overlay, view and action.
     */
    public final int kind;

    /**
     * Kind 1 constructor. The action runs after the view's next layout pass.
     */
    public LayoutAnimationListener(ZappingOverlay zappingOverlay, View view, as0 action) {
        this.kind = 1;
        this.primary = zappingOverlay;
        this.secondary = view;
        this.tertiary = action;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;

        switch (i) {
            case 0: {
                xg1 dialog = (xg1) tertiary;
                // Unregistering first makes the animations start only once, on the first layout
                // after registration.
                dialog.U.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Map map = (Map) primary;
                Map map2 = (Map) secondary;
                HashSet hashSet = dialog.X;
                if (hashSet != null && dialog.Y != null) {
                    // This count is the difference between the sizes of the two sets. It scales
                    // the offset for rows with no recorded rect. For example, with 3 items in X, 1
                    // in Y and e0 = 40, size is 2 and such a row starts 80 px below its final top.
                    int size = hashSet.size() - dialog.Y.size();
                    ng1 animationListener = new ng1(1, dialog);
                    int firstVisiblePosition = dialog.U.getFirstVisiblePosition();
                    // Only the first row's AnimationSet gets the ng1 listener, so it fires once
                    // per pass rather than once per row.
                    boolean listenerSet = false;
                    for (int i2 = 0; i2 < dialog.U.getChildCount(); i2++) {
                        View childAt = dialog.U.getChildAt(i2);
                        gi1 item = (gi1) dialog.V.getItem(firstVisiblePosition + i2);
                        Rect rect = (Rect) map.get(item);
                        int top = childAt.getTop();
                        // A row with a rect in the start map starts at its old top. Otherwise it
                        // starts e0 * size below its new top.
                        int startTop = rect != null ? rect.top : (dialog.e0 * size) + top;
                        AnimationSet animationSet = new AnimationSet(true);
                        HashSet hashSet2 = dialog.X;
                        // Rows whose item is in X stay fully transparent for y0 and get startTop =
                        // top, so their translation is zero.
                        if (hashSet2 != null && hashSet2.contains(item)) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 0.0f);
                            alphaAnimation.setDuration(dialog.y0);
                            animationSet.addAnimation(alphaAnimation);
                            startTop = top;
                        }
                        // The row moves from startTop - top back to 0. For example, with an old
                        // top of 120 and a new top of 200, it starts 80 px higher and slides down
                        // into place.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, startTop - top, 0.0f);
                        translateAnimation.setDuration(dialog.x0);
                        animationSet.addAnimation(translateAnimation);
                        animationSet.setFillAfter(true);
                        animationSet.setFillEnabled(true);
                        animationSet.setInterpolator(dialog.A0);
                        // The flag keeps the shared listener off every later row's set.
                        if (!listenerSet) {
                            animationSet.setAnimationListener(animationListener);
                            listenerSet = true;
                        }
                        childAt.clearAnimation();
                        childAt.startAnimation(animationSet);
                        // Removing the item from both maps leaves in map2 only bitmaps whose items
                        // have no visible row, and those are handled by the loop below.
                        map.remove(item);
                        map2.remove(item);
                    }
                    // Each leftover bitmap becomes a vx1 placed on U's q list. Keys in Y get h = 0
                    // and duration z0. Other keys get g = e0 * size and duration x0, an
                    // EventCacheHolder in l, and are added to Z.
                    for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                        gi1 key = (gi1) entry.getKey();
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) entry.getValue();
                        Rect rect2 = (Rect) map.get(key);
                        vx1 overlayObject = dialog.Y.contains(key) ? new vx1(bitmapDrawable, rect2) : new vx1(bitmapDrawable, rect2);
                        if (dialog.Y.contains(key)) {
                            overlayObject.h = 0.0f;
                            overlayObject.e = dialog.z0;
                            overlayObject.d = dialog.A0;
                        } else {
                            overlayObject.g = dialog.e0 * size;
                            overlayObject.e = dialog.x0;
                            overlayObject.d = dialog.A0;
                            overlayObject.l = new EventCacheHolder(dialog, key, 20, false);
                            dialog.Z.add(key);
                        }
                        dialog.U.q.add(overlayObject);
                    }
                }

                break;
            }
            case 1: {
                ZappingOverlay zappingOverlay = (ZappingOverlay) primary;
                ((View) secondary).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Runs after this listener has removed itself from the view, and before the action
                // is invoked.
                aq.q0(zappingOverlay.pendingListeners, new IndexedFunction(14, this));
                ((as0) tertiary).invoke();
                break;
            }
        }
    }

    /**
     * Kind 0 constructor. startRects is keyed by item and read for each row's earlier top, and
     * bitmaps holds images for the overlay pass. The callback removes entries from both maps.
     */
    public LayoutAnimationListener(xg1 dialog, HashMap startRects, HashMap bitmaps) {
        this.kind = 0;
        this.tertiary = dialog;
        this.primary = startRects;
        this.secondary = bitmaps;
    }
}
