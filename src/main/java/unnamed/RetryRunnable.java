package unnamed;

import java.util.Collections;

/**
 * kind 2: the quality variants could not be read from the channel database, so the lookup answers
 * with no variants and the channel plays its own stream.
 */
public final class RetryRunnable implements Runnable {
    public final ZappingSource source;
    public final String channelId;
    public final TaskCallback onError;
    public final TaskCallback onResult;
    public final int kind;

    public RetryRunnable(ZappingSource source, String channelId, TaskCallback onError, TaskCallback onResult, int kind) {
        this.source = source;
        this.channelId = channelId;
        this.onError = onError;
        this.onResult = onResult;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.onResult.invoke(Collections.emptyList());
    }
}
