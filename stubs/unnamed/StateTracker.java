// Stands in for the work scheduler's constraint tracker of a boolean device state (battery not low,
// storage not low).
package unnamed;

public abstract class StateTracker {
}
