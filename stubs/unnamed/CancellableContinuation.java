// Stands in for the coroutine library's cancellable continuation of suspendCancellableCoroutine:
// getResult gives the value if it came already, else the suspended marker, and a later value is
// handed on to the delegate. A CancellationException failure, or a cancelled parent job, runs the
// cancellation handlers.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public class CancellableContinuation implements ContinuationLike {
    public final int resumeMode;
    public final ContinuationLike delegate;
    public final List<Function1> cancelHandlers = new ArrayList<>();
    public JobLike parentJob;
    public Object result = SuspendState.COROUTINE_SUSPENDED;
    /** Set once getResult returned the suspended marker: the value then goes to the delegate. */
    public boolean suspended;

    public CancellableContinuation(int resumeMode, ContinuationLike delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    @Override
    public final CoroutineContextLike getContext() {
        return this.delegate.getContext();
    }

    public final void initCancellability() {
        Object job = getContext().get(ProgressPayload.JOB_KEY);
        if (job instanceof JobLike) {
            this.parentJob = (JobLike) job;
        }
    }

    public final synchronized void invokeOnCancellation(Function1 handler) {
        this.cancelHandlers.add(handler);
    }

    public final Object getResult() {
        JobLike job = this.parentJob;
        if (job != null && !job.isActive()) {
            resumeWith(new ResponseFailure(job.cancellation));
        }
        synchronized (this) {
            Object value = this.result;
            if (value == SuspendState.COROUTINE_SUSPENDED) {
                this.suspended = true;
                return value;
            }
            if (value instanceof ResponseFailure) {
                throw sneaky(((ResponseFailure) value).exception);
            }
            return value;
        }
    }

    @Override
    public final void resumeWith(Object value) {
        boolean handOn;
        List<Function1> handlers;
        synchronized (this) {
            if (this.result != SuspendState.COROUTINE_SUSPENDED) {
                return;
            }
            this.result = value;
            handOn = this.suspended;
            handlers = new ArrayList<>(this.cancelHandlers);
        }
        if (value instanceof ResponseFailure && ((ResponseFailure) value).exception instanceof CancellationException) {
            for (Function1 handler : handlers) {
                handler.invoke(((ResponseFailure) value).exception);
            }
        }
        if (handOn) {
            this.delegate.resumeWith(value);
        }
    }

    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
