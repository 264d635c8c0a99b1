/*
 * Executor that forwards every task unchanged to the wrapped ExecutorService. The CipherSpec
 * passed in is only stored in a public field, and execute never reads it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DelegatingExecutor implements Executor {
    public final Executor delegate;
    public final CipherSpec callbackScheduler;

    public DelegatingExecutor(ExecutorService executorService, CipherSpec cipherSpec) {
        this.delegate = executorService;
        this.callbackScheduler = cipherSpec;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }
}
