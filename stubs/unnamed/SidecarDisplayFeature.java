// Stands in for the window library's sidecar display feature: a fold or hinge with its type and bounds.
package unnamed;

import android.graphics.Rect;

public final class SidecarDisplayFeature {
    public int type;
    public Rect rect = new Rect();

    public final int getType() {
        return this.type;
    }

    public final Rect getRect() {
        return this.rect;
    }
}
