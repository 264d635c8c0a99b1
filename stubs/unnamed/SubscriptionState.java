// Stand-in for a subscription's state (library internal): the runner its state actions run on.
package unnamed;

public final class SubscriptionState {
    public final TaskRunner runner;

    public SubscriptionState(TaskRunner runner) {
        this.runner = runner;
    }
}
