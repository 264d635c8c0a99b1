/*
 * Sample source contract covering readiness, error surfacing, reading into holders and skipping by
 * position, with an offset that defaults to zero.
 */
package unnamed;

public interface TrackSampleStream {
    default int getOffset() {
        return 0;
    }

    void maybeThrowError();

    int readData(final EventCacheHolder decoderBuffer, final SampleHolder sampleHolder, final int flags);

    int skipData(final long positionUs);

    boolean isReady();
}
