// Stands in for androidx's AccessibilityNodeInfoCompat.AccessibilityActionCompat constants used by
// a scroll view's accessibility delegate: each holds the framework AccessibilityAction it wraps.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public enum NodeAction {
    SCROLL_UP(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP),
    PAGE_UP(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP),
    SCROLL_DOWN(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN),
    PAGE_DOWN(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN);

    public final Object action;

    NodeAction(Object action) {
        this.action = action;
    }
}
