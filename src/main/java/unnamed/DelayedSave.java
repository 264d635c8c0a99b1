package unnamed;

/**
 * The delayed retry that ProgressSaver.scheduleSave posts (kind 4): it frees the slot for the
 * next retry and saves the current position again.
 */
public final class DelayedSave implements Runnable {
    public final ProgressSaver saver;
    public final boolean force;
    public final int kind;

    public DelayedSave(ProgressSaver saver, boolean force, int kind) {
        this.saver = saver;
        this.force = force;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.saver.saveScheduled.set(false);
        this.saver.saveProgress(this.force);
    }
}
