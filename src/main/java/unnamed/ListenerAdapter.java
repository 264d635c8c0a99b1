package unnamed;

public final class ListenerAdapter implements Callback {
    public final Listener2 listener;

    public ListenerAdapter(Listener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object data) {
        this.listener.invoke(data);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by identity of the wrapped listener, matching hashCode, so two adapters
        // around one listener compare equal.
        return (obj instanceof Callback) && (obj instanceof ListenerAdapter) && this.listener == ((ListenerAdapter) obj).listener;
    }

    @Override
    public final int hashCode() {
        return listener.hashCode();
    }
}
