// Stand-in for the futures library's "set from another future" listener (library internal): when
// the delegate is done, its outcome becomes the owner's value, unless the owner was settled first.
// With a continuation (kind 0) it is instead the await listener: the finished future's value, or its
// failure, resumes the continuation.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureListener implements Runnable {
    public final FutureHolder owner;
    public final ListenableTask future;
    public Future source;
    public CancellableContinuation continuation;
    public int kind;

    public FutureListener(Future source, CancellableContinuation continuation, int kind) {
        this.owner = null;
        this.future = null;
        this.source = source;
        this.continuation = continuation;
        this.kind = kind;
    }

    public FutureListener(FutureHolder owner, ListenableTask future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        if (this.continuation != null) {
            resumeFromSource();
            return;
        }
        if (this.owner.value != this) {
            return;
        }
        Object value = FutureHolder.getDoneValue(this.future);
        if (FutureBase.valueUpdater.compareAndSet(this.owner, this, value)) {
            FutureHolder.complete(this.owner);
        }
    }

    public final void resumeFromSource() {
        if (this.source.isCancelled()) {
            this.continuation.resumeWith(new ResponseFailure(new CancellationException("Future was cancelled")));
            return;
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    this.continuation.resumeWith(this.source.get());
                    return;
                } catch (InterruptedException e) {
                    interrupted = true;
                } catch (ExecutionException e) {
                    this.continuation.resumeWith(new ResponseFailure(e.getCause()));
                    return;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
