// Stands in for the event library's runnable that a DispatchingListener posts on its scheduler: on
// the scheduler's thread it hands the value to the listener.
package unnamed;

public final class ListenerDispatch implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;
    public final boolean flag;

    public ListenerDispatch(Object owner, Object value, int kind, boolean flag) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        DispatchingListener dispatchingListener = (DispatchingListener) this.owner;
        dispatchingListener.listener.onDispatched(dispatchingListener.payload, this.value);
    }
}
