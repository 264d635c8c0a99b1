// Stand-in for the window sidecar's display feature (the device's sidecar library is not served):
// a fold (type 1) or hinge (type 2) and its bounds in the window.
package androidx.window.sidecar;

import android.graphics.Rect;

public final class SidecarDisplayFeature {
    public final int type;
    public final Rect rect;

    public SidecarDisplayFeature(int type, Rect rect) {
        this.type = type;
        this.rect = rect;
    }

    public int getType() {
        return this.type;
    }

    public Rect getRect() {
        return this.rect;
    }
}
