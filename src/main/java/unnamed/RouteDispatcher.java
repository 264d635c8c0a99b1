/*
 * Sends a group route and its member routes to an executor. Until an executor is set, it keeps
 * them as pending instead. The lock makes the executor check and the pending write happen as one
 * step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class RouteDispatcher extends BaseRouteSession {
	public final Object lock = new Object();
	public RouteGroup pendingGroupRoute;
	public ArrayList pendingRoutes;
	public Executor executor;
	public RouteSession routeSession;

	public abstract void onRoutesUpdated(ArrayList routes);

	public abstract void onStatus(String status);

	public abstract void onWarning(String warning);
	
	/**
	 * With an executor, runs a kind 6 TaskRunnable with the current routeSession. Without one, it
	 * stores the group and a copy of the list, so later changes the caller makes to the list do
	 * not reach the stored routes. Each new pending call overwrites the previous one.
	 */
	public final void dispatchRoute(RouteGroup groupRoute, ArrayList routes) {
		if (groupRoute != null) {
			synchronized (lock) {
				Executor executor = this.executor;
				if (executor != null) {
					RouteSession routeSession = this.routeSession;
					executor.execute(new TaskRunnable(this, routeSession, groupRoute, routes, 6));
				} else {
					this.pendingGroupRoute = groupRoute;
					pendingRoutes = new ArrayList<>(routes);
				}
			}
		} else {
			io.sentry.NullChecks.fail("groupRoute must not be null");
		}
	}
	
	/**
	 * Returns null unless a subclass overrides it. getRouteId below works the same way.
	 */
	public String getRouteName() {
		return null;
	}
	
	public String getRouteId() {
		return null;
	}
}
