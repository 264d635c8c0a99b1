// Stands in for the work scheduler's battery charging tracker.
package unnamed;

public abstract class StatusTracker {
}
