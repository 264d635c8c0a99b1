// Stands in for the media library's sample stream of a media period: a renderer reads samples from it.
package unnamed;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    int readData(EventCacheHolder formatHolder, SampleHolder buffer, int flags);

    int skipData(long positionUs);
}
