package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs blocking network lookups, such as DNS-over-HTTPS, off the main thread on daemon threads.
 */
public final class BackgroundExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactoryByType(1));

    private BackgroundExecutors() {
    }
}
