// Stands in for WorkManager's internal clean-up after a cancel: hands on to the served WorkManager,
// which drops finished and cancelled work from its database.
package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

public final class WorkCleanup {

    public static void cleanup(Context context, TaskExecutor executor, String tag) {
        WorkManager.getInstance(context).pruneWork();
    }
}
