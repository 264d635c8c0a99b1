/*
 * Lets route discovery report whether it is connected, send error messages and deliver any number
 * of new routes at once.
 */
package unnamed;

public abstract interface MediaRouteCallback {
	public abstract boolean isConnected();

	public abstract void onError(String message);
	
	public abstract void onRoutesAdded(RouteItem ... routes);
}
