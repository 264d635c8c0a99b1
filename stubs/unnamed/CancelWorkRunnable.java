// Stands in for WorkManager's internal cancel-by-id runnable: hands the id on to the served WorkManager.
package unnamed;

import androidx.work.WorkManager;

import java.util.UUID;

public final class CancelWorkRunnable implements Runnable {
    public final WorkHolder holder;
    public final UUID id;

    public CancelWorkRunnable(WorkHolder holder, UUID id) {
        this.holder = holder;
        this.id = id;
    }

    @Override
    public final void run() {
        WorkManager.getInstance(this.holder.context).cancelWorkById(this.id);
    }
}
