package unnamed;

/**
 * Stand-in for the work scheduler's constraint check: whether it applies to a work item, and the flow
 * of constraint states it reports for that item's configuration.
 */
public interface NetworkCheck {
    boolean appliesTo(RouteItem network);

    StatusFlow observe(Object config);
}
