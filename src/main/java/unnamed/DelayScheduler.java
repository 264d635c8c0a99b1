package unnamed;

/** Runs a task on the player manager's main handler after a delay. */
public final class DelayScheduler {
    public final int kind;
    public final ExoPlayerManager manager;

    public DelayScheduler(int kind, ExoPlayerManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    public final void invoke(Runnable task, long delayMs) {
        this.manager.mainHandler.postDelayed(task, delayMs);
    }
}
