package unnamed;

/**
 * Stand-in for the media engine's source interface: hands out periods and reports its load errors.
 */
public interface MediaSource {
    MediaPeriod createPeriod(Allocator mediaPeriodId, BufferAllocator allocator, long startPositionUs);

    void maybeThrowError();
}
