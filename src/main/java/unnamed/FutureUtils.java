/*
 * Waits for a ListenableFuture's value from suspending code. A finished future is read at once on
 * the calling thread. Otherwise a cancellable continuation is handed to a FutureListener
 * registered on the future, and cancelling the continuation runs a CancelAction built from the
 * cancel handler and the future. Failures on either path leave through sneakyThrow without being
 * declared.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public abstract class FutureUtils {
    public static final String TAG = WorkLogger.createTag("WorkerWrapper");

    public static final Object awaitResult(ListenableFuture future, CancelHandler cancelHandler, Continuation continuation) {
        try {
            try {
                if (future.isDone()) {
                    // Read a finished future, restoring the interrupt flag if get() was interrupted.
                    boolean interrupted = false;
                    while (true) {
                        Object result;
                        try {
                            result = future.get();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            continue;
                        } catch (Throwable e) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw e;
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        return result;
                    }
                }
            } catch (ExecutionException e3) {
                // An ExecutionException is unwrapped, so callers see the future's own failure
                // rather than the wrapper.
                Throwable cause = e3.getCause();
                throw cause;
            }

            CancellableContinuation cancellableContinuation = new CancellableContinuation(1, MediaTypes.intercepted(continuation));
            cancellableContinuation.initCancellability();
            future.addListener(new FutureListener(future, cancellableContinuation, 0), CallerThreadExecutor.INSTANCE);
            cancellableContinuation.invokeOnCancellation(new CancelAction(cancelHandler, 1, future));
            // Returns the continuation's result; for a future that is still pending, the
            // continuation is completed later through the listener.
            return cancellableContinuation.getResult();
        } catch (Throwable thrown) {
            // Any throwable, including checked ones such as the unwrapped cause, is rethrown as it
            // is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
