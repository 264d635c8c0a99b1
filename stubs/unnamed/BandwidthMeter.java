// Stands in for the media library's buffer allocator as the adaptive load control sees it.
package unnamed;

public interface BandwidthMeter {
    int getUsage();

    void setLimit(int limitBytes);

    long estimateBitrate();
}
