/*
 * Forwards each MediaRouter2 routing-controller update, unchanged, to the RouteControllerTracker
 * given at construction.
 */
package unnamed;

import android.media.MediaRouter2;

public final class RoutingControllerCallback extends MediaRouter2.ControllerCallback {
    public final RouteControllerTracker listener;

    public RoutingControllerCallback(RouteControllerTracker tracker) {
        this.listener = tracker;
    }

    /**
     * This is called by MediaRouter2 with the controller whose state changed.
     */
    public void onControllerUpdated(MediaRouter2.RoutingController routingController) {
        this.listener.handleControllerUpdate(routingController);
    }
}
