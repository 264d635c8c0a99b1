// Stands in for the accessibility delegate's node action under its short name: fills in the node
// info of a view.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class eh {
    public abstract void configureNodeInfo(AccessibilityNodeInfo nodeInfo, NodeActionArgs args);
}
