/*
 * Implements StateChangeListener with an empty onChanged that ignores every state change.
 */
package unnamed;

public final class NoOpListener implements StateChangeListener {
    @Override
    public final void onChanged(EventState state, StateSnapshot snap) {
    }
}
