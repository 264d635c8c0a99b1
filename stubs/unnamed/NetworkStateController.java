package unnamed;

/**
 * Stand-in for the work scheduler's "network connected" constraint controller: work that needs a
 * connection waits while the network is down, blocked or (from API 26) not validated.
 */
public final class NetworkStateController extends ConstraintController {
    public NetworkStateController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    public final int stopReason() {
        return 7;
    }

    @Override
    public final boolean hasConstraint(RouteItem routeItem) {
        return routeItem.constraints.requiredNetworkType == RequiredNetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object object) {
        NetworkState state = (NetworkState) object;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            return !state.isConnected || !state.isValidated || state.isBlocked;
        }
        return !state.isConnected || state.isBlocked;
    }
}
