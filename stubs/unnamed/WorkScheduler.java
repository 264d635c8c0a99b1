// Stand-in name for the work library's scheduler (library internal); the served Scheduler is the type.
package unnamed;

import androidx.work.impl.Scheduler;

public interface WorkScheduler extends Scheduler {
}
