package unnamed;

/**
 * Kind 0 receives a stall length (ms) from the adaptive load control and records it on the main
 * thread; kind 1 cancels a deferred task that has not run.
 */
public final class StateListener {
    public final ExoPlayerManager manager;
    public final int kind;

    public StateListener(ExoPlayerManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public final void invoke(Object value) {
        if (this.kind == 0) {
            this.manager.mainHandler.post(new PlayerTickTask(this.manager, ((Number) value).longValue(), 0));
        } else {
            this.manager.mainHandler.removeCallbacks((Runnable) value);
        }
    }
}
