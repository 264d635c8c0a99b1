/*
 * Manages media routes and playback callbacks. Callers can check whether a request or route is
 * supported, attach callbacks and listeners, remove routes, and reset the controller.
 */
package unnamed;

import android.content.Context;

public interface PlaybackController {
    boolean canHandle(MediaRequest mediaRequest);

    void attachCallback(Callback callback, boolean flag);

    void initialize(Context context, Callback callback);

    boolean isActive();

    boolean isRouteSupported(MediaRoute routeInfo);

    void addListener(RouteCallback routeCallback);

    boolean removeRoute(MediaRoute routeInfo);

    void reset();
}
