package unnamed;

import android.content.Context;

public interface PlaybackController {
    boolean canHandle(MediaRequest mediaRequest);

    void attachCallback(Callback callback, boolean flag);

    void initialize(Context context, Callback callback);

    boolean isActive();

    boolean isRouteSupported(RouteInfo routeInfo);

    void addListener(RouteEvent routeCallback);

    /**
     * The only mutator that returns a result.
     */
    boolean removeRoute(RouteInfo routeInfo);

    void reset();
}
