/*
 * When run, submits a PriorityTask wrapping the stored runnable and callback to the owner's
 * executor, with the task's third argument chosen from mode.
 */
package unnamed;

public final class PriorityRunnable implements Runnable {
    public final int mode;
    public final ExecutorHolder owner;
    public final Runnable runnable;
    public final PlayerContext callback;

    public PriorityRunnable(ExecutorHolder owner, Runnable runnable, PlayerContext callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.runnable = runnable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Mode 0 passes 0 to PriorityTask and mode 1 passes 2; any other mode passes 1.
        switch (mode) {
            case 0:
                owner.executor.execute(new PriorityTask(runnable, callback, 0));
                return;
            case 1:
                owner.executor.execute(new PriorityTask(runnable, callback, 2));
                return;
            default:
                owner.executor.execute(new PriorityTask(runnable, callback, 1));
                return;
        }
    }
}
