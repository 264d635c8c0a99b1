// Stands in for a media-route dialog part that redraws the route it currently shows.
package unnamed;

import android.view.View;

public final class OverlayHolder {
    public Object current;
    public View view;

    public final void refresh() {
        if (this.view != null) {
            this.view.invalidate();
        }
    }
}
