// Stands in for the work library's constraint controllers that read one tracker: kind 0 battery not
// low, 1 charging, 2 unmetered network, 3 not-roaming network, 4 storage not low. A work item that
// has the constraint is held back while the tracker's state fails it.
package unnamed;

public final class TrackerCheck implements BaseCheck {
    public final Object tracker;
    public final int kind;

    public TrackerCheck(Object tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    public int stopReason() {
        switch (this.kind) {
            case 0:
                return 5;
            case 1:
                return 6;
            case 4:
                return 9;
            default:
                return 7;
        }
    }

    @Override
    public boolean appliesTo(RouteItem network) {
        RouteItem.Constraints constraints = network.constraints;
        switch (this.kind) {
            case 0:
                return constraints.requiresBatteryNotLow;
            case 1:
                return constraints.requiresCharging;
            case 2:
                return constraints.requiredNetworkType == RequiredNetworkType.UNMETERED;
            case 3:
                return constraints.requiredNetworkType == RequiredNetworkType.NOT_ROAMING;
            default:
                return constraints.requiresStorageNotLow;
        }
    }

    /** Whether a tracker state holds the work back: a Boolean for the device states, a NetworkState for the network. */
    public boolean isConstrained(Object state) {
        switch (this.kind) {
            case 2: {
                NetworkState network = (NetworkState) state;
                return !network.isConnected || network.isMetered;
            }
            case 3: {
                NetworkState network = (NetworkState) state;
                return !network.isConnected || !network.isNotRoaming;
            }
            default:
                return !((Boolean) state);
        }
    }

    @Override
    public StatusFlow observe(Object config) {
        return new Observation(this, config);
    }

    /** The watch of one work's constraint through this check. */
    public static final class Observation implements StatusFlow {
        public final TrackerCheck check;
        public final Object config;

        public Observation(TrackerCheck check, Object config) {
            this.check = check;
            this.config = config;
        }
    }
}
