// Stands in for a messaging subscription's state step (kind 10). Topic subscriptions live on a
// server that is not here, so the step has nothing to sync.
package unnamed;

public final class StateAction implements Runnable {
    public final int kind;
    public final SubscriptionState state;

    public StateAction(int kind, SubscriptionState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void run() {
    }
}
