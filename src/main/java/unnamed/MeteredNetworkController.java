package unnamed;

import android.os.Build;

/**
 * A work constraint controller for items that require a metered network. hasConstraint selects
 * those items by their required network type. isConstrained decides from a NetworkState whether
 * they must wait.
 */
public final class MeteredNetworkController
        extends ConstraintController {
    public static final String TAG = WorkLogger.createTag("NetworkMeteredCtrlr");

    public MeteredNetworkController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    public final int stopReason() {
        return 7;
    }

    @Override
    public final boolean hasConstraint(RouteItem routeItem) {
        return routeItem.constraints.requiredNetworkType == RequiredNetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object object) {
        NetworkState state = (NetworkState) object;
        boolean blocked = state.isBlocked;
        boolean connected = state.isConnected;
        // Below API 26 only connectivity and blocking are checked, and a debug line is logged on
        // every call. From API 26 an unmetered connection also counts as constrained; for example,
        // connected, unblocked and unmetered returns true.
        if (Build.VERSION.SDK_INT < 26) {
            WorkLogger.getInstance().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            if (!connected || blocked) {
                return true;
            }
        } else if (!connected || !state.isMetered || blocked) {
            return true;
        }
        return false;
    }
}
