// Stand-in for a listener-set entry (library internal): the listener, the event flags collected for
// it, whether a round is due, and whether it was released.
package unnamed;

public final class ListenerEntry {
    public final Object listener;
    public final ListenerHolder.FlagsBuilder flags = new ListenerHolder.FlagsBuilder();
    public boolean pending;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
