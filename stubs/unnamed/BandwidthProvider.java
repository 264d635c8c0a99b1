// Stands in for the media library's default bandwidth meter: one per process, estimating from the bytes and time
// of the loads it is told about.
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class BandwidthProvider {
    public static BandwidthProvider singleton;
    public final CopyOnWriteArraySet eventListeners = new CopyOnWriteArraySet();
    public long bitrateEstimate = 1000000L;

    public static synchronized BandwidthProvider getSingleton(Context context) {
        if (singleton == null) {
            singleton = new BandwidthProvider();
        }
        return singleton;
    }

    public final synchronized long getBitrateEstimate() {
        return this.bitrateEstimate;
    }

    /** A transfer of bytes over elapsedMs moves the estimate halfway to its rate. */
    public final synchronized void onTransfer(long bytes, long elapsedMs) {
        if (bytes > 0 && elapsedMs > 0) {
            long bitsPerSecond = bytes * 8000L / elapsedMs;
            this.bitrateEstimate = (this.bitrateEstimate + bitsPerSecond) / 2;
        }
    }

    public final void addEventListener(Object listener) {
        this.eventListeners.add(listener);
    }

    public final void removeEventListener(Object listener) {
        this.eventListeners.remove(listener);
    }
}
