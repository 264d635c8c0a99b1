/*
 * Forwards both completion paths, P with an error and Q with a Builder result, to a delegate
 * Closeables and then shuts down the ThreadPoolExecutor. The shutdown sits in finally, so it runs
 * even when the delegate throws. ThreadPoolExecutor.shutdown refuses new tasks but lets already
 * queued tasks finish.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnCompleteCallback extends Closeables {
    public final Closeables delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCallback(Closeables delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void P(Throwable error) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.P(error);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void Q(Builder result) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.Q(result);
        } finally {
            executor.shutdown();
        }
    }
}
