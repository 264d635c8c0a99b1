// Stands in for the activity library's small callbacks on a host activity; kind 1 is the back
// dispatcher's fallback, which does what the platform's own back press does: finish the activity.
package unnamed;

public final class ActivityCallback implements Runnable {
    public final HostActivity owner;
    public final int kind;

    public ActivityCallback(HostActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                this.owner.finishAfterTransition();
                return;
            default:
                throw new IllegalStateException("Unknown callback kind " + this.kind);
        }
    }
}
