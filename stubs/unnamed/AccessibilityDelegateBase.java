// Stands in for androidx's accessibility delegate base: each call hands on to the platform's
// default View.AccessibilityDelegate.
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityDelegateBase {
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();

    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        this.originalDelegate.onPopulateAccessibilityEvent(view, event);
    }

    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper info) {
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
    }

    /**
     * Unlike androidx, registered action commands and clickable spans are skipped; only the
     * platform delegate runs.
     */
    public boolean performAccessibilityAction(View view, int action, Bundle args) {
        return this.originalDelegate.performAccessibilityAction(view, action, args);
    }
}
