// Stands in for the work library's controller of one constraint (e.g. a connected or metered
// network): it applies to the work that has its constraint, and judges from the tracker's state
// whether that work is held back, with the stop reason it gives.
package unnamed;

public abstract class ConstraintController implements BaseCheck {
    public final NetworkStateTracker tracker;

    public ConstraintController(NetworkStateTracker tracker) {
        this.tracker = tracker;
    }

    public abstract int stopReason();

    public abstract boolean hasConstraint(RouteItem routeItem);

    public abstract boolean isConstrained(Object state);

    @Override
    public final boolean appliesTo(RouteItem network) {
        return hasConstraint(network);
    }

    @Override
    public final StatusFlow observe(Object config) {
        return new Observation(this, config);
    }

    /** The watch of one work's constraint: the controller that judges the tracker's states. */
    public static final class Observation implements StatusFlow {
        public final ConstraintController controller;
        public final Object config;

        public Observation(ConstraintController controller, Object config) {
            this.controller = controller;
            this.config = config;
        }
    }
}
