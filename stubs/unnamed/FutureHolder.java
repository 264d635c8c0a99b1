// Stand-in for the futures library's timeout future (library internal). value is null while
// pending, a FutureListener while waiting on the delegate, then the result, a CancelledResult or a
// FailureResult.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureHolder implements ListenableTask {
    public static final Object NULL = new Object();

    public volatile Object value;
    public ListenableTask delegate;
    public ScheduledFuture timer;
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public final ArrayList<Executor> executors = new ArrayList<>();

    public FutureHolder(ListenableTask delegate) {
        this.delegate = delegate;
    }

    public static Object getDoneValue(ListenableTask future) {
        try {
            Object result = future.get();
            return result == null ? NULL : result;
        } catch (CancellationException e) {
            return new CancelledResult(false);
        } catch (ExecutionException e) {
            return new FailureResult(e.getCause());
        } catch (Throwable e) {
            return new FailureResult(e);
        }
    }

    /** Wakes the waiters and runs each listener once. */
    public static void complete(FutureHolder future) {
        ArrayList<Runnable> listeners;
        ArrayList<Executor> executors;
        synchronized (future) {
            future.notifyAll();
            listeners = new ArrayList<>(future.listeners);
            executors = new ArrayList<>(future.executors);
            future.listeners.clear();
            future.executors.clear();
        }
        // An exception thrown by an executor ends this loop, so later listeners never run, while
        // the futures library logs it and goes on. Completing here also leaves the timer running
        // and keeps the delegate, while the library's timeout future cancels the timer and drops
        // the delegate once it is done.
        for (int i = 0; i < listeners.size(); i++) {
            executors.get(i).execute(listeners.get(i));
        }
    }

    /**
     * A null listener or executor is not rejected here, while the futures library throws
     * NullPointerException at once. A null executor stored while the future is pending only fails
     * later, in complete.
     */
    @Override
    public final void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!isDone()) {
                this.listeners.add(listener);
                this.executors.add(executor);
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        Object current = this.value;
        if ((current == null || current instanceof FutureListener)
                && FutureBase.valueUpdater.compareAndSet(this, current, new CancelledResult(mayInterruptIfRunning))) {
            ListenableTask delegate = this.delegate;
            if (delegate != null) {
                delegate.cancel(mayInterruptIfRunning);
            }
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancelledResult;
    }

    @Override
    public final boolean isDone() {
        Object current = this.value;
        return current != null && !(current instanceof FutureListener);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return report(this.value);
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(this.value);
    }

    private static Object report(Object value) throws ExecutionException {
        if (value instanceof CancelledResult) {
            throw new CancellationException("Task was cancelled.");
        }
        if (value instanceof FailureResult) {
            throw new ExecutionException(((FailureResult) value).exception);
        }
        return value == NULL ? null : value;
    }
}
