// Stands in for the work scheduler's constraint-tracker notification: kind 14 hands an observable
// value's new state to every listener of the snapshot, on the main thread.
package unnamed;

import java.util.List;

public final class SwitchRunnable implements Runnable {
    public final List listeners;
    public final int kind;
    public final Object owner;

    public SwitchRunnable(List listeners, int kind, Object owner) {
        this.listeners = listeners;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Object value = ((ObservableValue) this.owner).value;
        for (Object listener : this.listeners) {
            ((Listener) listener).onConstraintChanged(value);
        }
    }
}
