// Stand-in for a library object that owns the executor its tasks are submitted to.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }

    /** The network type last seen when this holder is a network type monitor (0 until known). */
    public volatile int networkType;

    public final void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
