// Stands in for the state a view-holder binding keeps for its ViewContext; its callers use no member
// of it.
package unnamed;

public final class ViewContextState {
}
