package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stand-in for the compat library's accessibility node info wrapper: it holds the platform node info
 * that delegates fill.
 */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
