// Stands in for the coroutine library's Job handle of a launched coroutine, handing on to
// kotlinx.coroutines' Job.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class CancellableJob {
    public final Job job;

    public CancellableJob(Job job) {
        this.job = job;
    }

    public final void cancel(CancellationException cause) {
        this.job.cancel(cause);
    }
}
