package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Runs tasks after a delay on a handler and keeps the ones still waiting, so runPending can run
 * them at once.
 */
public final class Scheduler {
    public final Handler handler;
    public final long delayMs;
    public final ArrayList pending = new ArrayList();
    public ServiceHolder holder;

    public Scheduler(Handler handler, long delayMs) {
        this.handler = handler;
        this.delayMs = delayMs;
    }

    public final void invoke(Runnable task) {
        this.pending.add(task);
        this.handler.postDelayed(() -> {
            if (this.pending.remove(task)) {
                task.run();
            }
        }, this.delayMs);
    }

    public final void runPending() {
        ArrayList tasks = new ArrayList(this.pending);
        this.pending.clear();
        for (Object task : tasks) {
            ((Runnable) task).run();
        }
    }
}
