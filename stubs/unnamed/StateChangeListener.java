// Stands in for a library listener told of each change of a state, with a snapshot of that state.
package unnamed;

public interface StateChangeListener {
    void onChanged(EventState state, StateSnapshot snap);
}
