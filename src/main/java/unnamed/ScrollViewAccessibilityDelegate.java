/*
 * Accessibility delegate that presents a NestedScrollView to accessibility services as a plain
 * ScrollView. Events carry its scroll position and vertical range. Node info offers scroll and
 * page actions only in the directions still open, and performAccessibilityAction moves the content
 * by one visible page. All three depend on scrollRange.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateBase {
    public ScrollViewAccessibilityDelegate() {
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(view, event);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        event.setClassName(ScrollView.class.getName());
        event.setScrollable(scrollRange(nestedScrollView) > 0);
        event.setScrollX(nestedScrollView.getScrollX());
        event.setScrollY(nestedScrollView.getScrollY());
        event.setMaxScrollX(nestedScrollView.getScrollX());
        event.setMaxScrollY(scrollRange(nestedScrollView));
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper info) {
        AccessibilityNodeInfo accessibilityNodeInfo = info.nodeInfo;
        // The wrapped delegate fills in the node first, and its class name is then overwritten.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        accessibilityNodeInfo.setClassName(ScrollView.class.getName());
        // Disabled views, and views whose content fits, get no scroll actions.
        if (nestedScrollView.isEnabled()) {
            int scrollRange = scrollRange(nestedScrollView);
            if (scrollRange > 0) {
                accessibilityNodeInfo.setScrollable(true);
                // Example: with a range of 500, scrollY 0 offers only the down actions, 200 offers
                // both directions and 500 only the up actions.
                if (nestedScrollView.getScrollY() > 0) {
                    accessibilityNodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.SCROLL_UP.action);
                    accessibilityNodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.PAGE_UP.action);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    accessibilityNodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.SCROLL_DOWN.action);
                    accessibilityNodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.PAGE_DOWN.action);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle args) {
        // Only actions the base delegate did not handle fall through to the scrolling below.
        if (super.performAccessibilityAction(view, i, args)) return true;
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        if (!nestedScrollView.isEnabled()) return false;
        int height = nestedScrollView.getHeight();
        Rect rect = new Rect();
        // When the view is untransformed, the height of its on-screen visible part is used so a
        // page step does not skip content the user never saw.
        if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
            height = rect.height();
        }
        switch (i) {
            // 4096 and 8192 are AccessibilityNodeInfo.ACTION_SCROLL_FORWARD and
            // ACTION_SCROLL_BACKWARD.
            case 4096:
            case android.R.id.accessibilityActionScrollDown:
                // Example: height 800 with 20 px padding top and bottom gives a page of 760; from
                // scrollY 0 with range 1000 the target is 760, from 600 it is clamped to 1000, and
                // at 1000 nothing moves and false is returned.
                int min = Math.min(nestedScrollView.getScrollY() + ((height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop()), scrollRange(nestedScrollView));
                if (min == nestedScrollView.getScrollY()) return false;
                // The x delta brings any horizontal offset back to zero while scrolling
                // vertically.
                nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY());
                return true;
            case 8192:
            case android.R.id.accessibilityActionScrollUp:
                // Scrolling up is clamped at 0, and false is returned when already at the top.
                int max = Math.max(nestedScrollView.getScrollY() - ((height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop()), 0);
                if (max == nestedScrollView.getScrollY()) return false;
                nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY());
                return true;
            default:
                return false;
        }
    }

    /** How far the content can scroll: the child's height with its margins, less the padded viewport. */
    private static int scrollRange(NestedScrollView view) {
        // Without a child there is nothing to scroll, so the view reports itself as not
        // scrollable.
        if (view.getChildCount() == 0) {
            return 0;
        }
        View child = view.getChildAt(0);
        android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) child.getLayoutParams();
        int childSize = child.getHeight() + params.topMargin + params.bottomMargin;
        // Example: a 1200 px child in an 800 px view with 20 px padding on each side gives a
        // viewport of 760 and a range of 440; a shorter child gives 0.
        int viewport = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        return Math.max(0, childSize - viewport);
    }
}
