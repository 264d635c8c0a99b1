// Stands in for the media-route controller dialog's control area: it renders the last known route
// state when a pending update runs while attached.
package unnamed;

import android.view.View;

public final class ControlsView {
    public final View container;
    public Object pendingTask;
    public boolean attached;
    public Object lastState;

    public ControlsView(View container) {
        this.container = container;
    }

    public final void refresh(boolean animate) {
        render(this.lastState);
    }

    public final void render(Object state) {
        this.lastState = state;
        this.container.invalidate();
    }
}
