// Stands in for the cast/media-router library's tracker of the system routing controller: it keeps
// the controller last reported updated. Cast finds no device, so nothing else follows from it.
package unnamed;

import android.media.MediaRouter2;

public final class RouteControllerTracker {
    public MediaRouter2.RoutingController controller;

    public final void handleControllerUpdate(MediaRouter2.RoutingController routingController) {
        this.controller = routingController;
    }
}
