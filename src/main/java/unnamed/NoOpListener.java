package unnamed;

/**
 * Every change notification is ignored; neither argument is read.
 */
public final class NoOpListener implements Listener {
    @Override
    public final void onChanged(EventState state, StateSnapshot snap) {
    }
}
