// Stand-in for a one-shot completion guarded by a shared lock (library internal): pending until
// complete(mask) stores its state.
package unnamed;

public final class LockHolder {
    public static final Object LOCK = new Object();

    public int state;

    public final boolean isPending() {
        return this.state == 0;
    }

    public final void complete(int mask) {
        synchronized (LOCK) {
            this.state = mask;
            LOCK.notifyAll();
        }
    }
}
