/*
 * Base listener for route, provider, discovery, session and volume events, where subclasses
 * override only the hooks they need and must implement onRouteRemoved. Two variants that carry a
 * reason forward to simpler hooks and drop their extra arguments, so overriding the simple hook
 * also covers calls that arrive through the variant.
 */
package unnamed;

/**
 * Route callback base; every method is a no-op except {@link #onRouteRemoved}.
 */
public abstract class RouteCallback {

    public void onRouteAdded(FeatureFlags provider,final MediaRoute routeInfo) {
    }

    public void onRouteChanged(FeatureFlags provider,final MediaRoute routeInfo) {
    }

    public abstract void onRouteRemoved(FeatureFlags provider,final MediaRoute routeInfo);

    public void onRouteSelected(final MediaRoute routeInfo,final MediaRoute routeInfo2) {
    }

    public void onRouteUnselected(final MediaRoute routeInfo) {
    }

    /**
     * Forwards to {@link #onRouteUnselected(MediaRoute)}.
     */
    public void onRouteUnselectedWithReason(FeatureFlags provider,final MediaRoute routeInfo,final int n,final MediaRoute routeInfo2) {
        this.onRouteUnselected(routeInfo);
    }

    public void onProvidersChanged(){

    }

    /**
     * Forwards to {@link #onProvidersChanged()}.
     */
    public void onRouteUnselectedWithReasonChanged(FeatureFlags provider,final MediaRoute routeInfo, final int n) {
        // The provider, route and int arguments are dropped, so a subclass that needs them must
        // override this method itself.
        this.onProvidersChanged();
    }

    public void onRoutePresentationChanged(final MediaRoute item) {
    }

    public void onSessionInfoChanged(SessionInfo persistentDescriptor) {
    }

    public void onDiscoveryStarted() {
    }

    public void onDiscoveryStopped(){

    }

    public void onSessionEnded() {
    }

    public void onRouteVolumeChanged(final MediaRoute routeInfo,final MediaRoute routeInfo2, int volume) {
    }
}
