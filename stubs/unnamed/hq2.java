// Stands in for the cast framework's progress poll task: reposts itself while its poller runs.
package unnamed;

public final class hq2 implements Runnable {
    public final ll3 poller;

    public hq2(ll3 poller) {
        this.poller = poller;
    }

    @Override
    public final void run() {
        if (this.poller.d) {
            this.poller.e.b.postDelayed(this, this.poller.b);
        }
    }
}
