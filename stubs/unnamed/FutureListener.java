// Stand-in for the futures library's "set from another future" listener (library internal): when
// the delegate is done, its outcome becomes the owner's value, unless the owner was settled first.
package unnamed;

public final class FutureListener implements Runnable {
    public final FutureHolder owner;
    public final ListenableTask future;

    public FutureListener(FutureHolder owner, ListenableTask future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        if (this.owner.value != this) {
            return;
        }
        Object value = FutureHolder.getDoneValue(this.future);
        if (FutureBase.valueUpdater.compareAndSet(this.owner, this, value)) {
            FutureHolder.complete(this.owner);
        }
    }
}
