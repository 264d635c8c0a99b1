// Stands in for the task that a delegating scheduled executor hands to its executor when a schedule
// comes due (PriorityRunnable): kind 0, a one-shot schedule, runs the command and completes the
// future (callback) with null; kinds 1 and 2, the fixed-rate and fixed-delay repeats, only run it. A
// failure completes the future with it, and a repeating command's failure is thrown on, so that the
// repeats stop.
package unnamed;

public final class PriorityTask implements Runnable {
    public final Runnable command;
    public final PlayerContext callback;
    public final int kind;

    public PriorityTask(Runnable command, PlayerContext callback, int kind) {
        this.command = command;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            this.command.run();
            if (this.kind == 0) {
                this.callback.set(null);
            }
        } catch (RuntimeException e) {
            this.callback.setException(e);
            if (this.kind != 0) {
                throw e;
            }
        }
    }
}
