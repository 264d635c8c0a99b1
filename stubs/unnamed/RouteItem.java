// Stands in for the work scheduler's work spec as its constraint trackers see it: the work id, the
// constraints it waits on and the configuration handed to each tracker.
package unnamed;

public final class RouteItem {
    public final String id;
    public final Constraints constraints;
    public final Object config;

    public RouteItem(String id, Constraints constraints, Object config) {
        this.id = id;
        this.constraints = constraints;
        this.config = config;
    }

    /** What the work needs before it may run. */
    public static final class Constraints {
        public final RequiredNetworkType requiredNetworkType;
        public final boolean requiresBatteryNotLow;
        public final boolean requiresCharging;
        public final boolean requiresStorageNotLow;

        public Constraints(RequiredNetworkType requiredNetworkType, boolean requiresBatteryNotLow, boolean requiresCharging, boolean requiresStorageNotLow) {
            this.requiredNetworkType = requiredNetworkType;
            this.requiresBatteryNotLow = requiresBatteryNotLow;
            this.requiresCharging = requiresCharging;
            this.requiresStorageNotLow = requiresStorageNotLow;
        }
    }
}
