// Stand-in for the window extensions' layout info (the device's extension library is not served):
// the display features, such as folds and hinges, that cross a window.
package androidx.window.extensions.layout;

import java.util.List;

public final class WindowLayoutInfo {
    public final List displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List getDisplayFeatures() {
        return this.displayFeatures;
    }
}
