// Stands in for the coroutine library's Job as a context element: it can be cancelled once.
package unnamed;

import java.util.concurrent.CancellationException;

public class JobLike extends CoroutineContextLike {
    public volatile CancellationException cancellation;

    public JobLike() {
        this.elements.put(ProgressPayload.JOB_KEY, this);
    }

    public final boolean isActive() {
        return this.cancellation == null;
    }

    public final void cancel(CancellationException cause) {
        if (this.cancellation == null) {
            this.cancellation = cause != null ? cause : new CancellationException("Job was cancelled");
        }
    }
}
