// Stand-in for the futures library's settable future (library internal), handing on to the JDK's
// CompletableFuture. Setting a Failure completes it exceptionally.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Each setter completes the wrapped CompletableFuture at most once; a later set or one after
 * cancel returns false, and listeners run on their executor however it completes.
 */
public final class SettableResult implements ListenableTask, ResultSink {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    @Override
    public final boolean set(Object value) {
        if (value instanceof Failure) {
            return this.future.completeExceptionally(((Failure) value).exception);
        }
        return this.future.complete(value);
    }

    @Override
    public final boolean setResult(Object value) {
        return this.future.complete(value);
    }

    @Override
    public final boolean setException(Throwable error) {
        return this.future.completeExceptionally(error);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.future.whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    /** Waits for the value; a failure is thrown as an unchecked CompletionException. */
    @Override
    public final Object get() {
        return this.future.join();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, unit);
    }
}
