// Stands in for the media engine's bandwidth meter: the network type and country it estimates for,
// the running sample of bytes and time, and the estimate it reports to its listeners.
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthTracker {
    public final Context context;
    public final boolean resetOnNetworkChange;
    public final PercentileWindow percentileWindow;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public int networkType;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartMs;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedMs;

    public BandwidthTracker(Context context, boolean resetOnNetworkChange, PercentileWindow percentileWindow) {
        this.context = context;
        this.resetOnNetworkChange = resetOnNetworkChange;
        this.percentileWindow = percentileWindow;
    }

    /** First guess, in bits per second, until samples arrive: Wi-Fi and Ethernet high, cellular lower. */
    public final long initialBitrateFor(int networkType) {
        switch (networkType) {
            case 2:
            case 7:
                return 6_000_000L;
            case 3:
                return 400_000L;
            case 4:
                return 1_000_000L;
            case 5:
                return 3_000_000L;
            case 9:
            case 10:
                return 10_000_000L;
            default:
                return 2_000_000L;
        }
    }

    /** A sample of elapsedMs and bytes ends; listeners get it with the estimate at that time. */
    public final void notifySample(int elapsedMs, long bytes, long bitrateEstimate) {
        for (Object listener : this.listeners) {
            ((BandwidthListener) listener).onBandwidthSample(elapsedMs, bytes, bitrateEstimate);
        }
    }

    /** Receives the end of each bandwidth sample. */
    public interface BandwidthListener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);
    }
}
