// Stand-in for the media engine's network-type listener: the bandwidth tracker it updates.
package unnamed;

public final class NetworkListener {
    public final BandwidthTracker tracker;

    public NetworkListener(BandwidthTracker tracker) {
        this.tracker = tracker;
    }
}
