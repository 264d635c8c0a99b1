/*
 * Stands in for a MediaPeriod until createPeriod asks the MediaSource for the real one, then
 * delegates to it. Calls that arrive before then are remembered and replayed on creation:
 * maybePrepare sets a flag and prepare stores the callback. A pending seek position overrides the
 * prepare position until selectTracks clears it. The inner period's callbacks are passed upward
 * with this wrapper as the source.
 */
package unnamed;

public final class DeferredMediaPeriod implements MediaPeriod, MediaPeriodCallback {

    /**
     * Set by prepare; onContinueLoadingRequested and onSourcePrepared dereference it, so prepare
     * must run before the inner period reports back.
     */
    public MediaPeriodCallback callback;

    public final BufferAllocator allocator;

    public final Allocator mediaPeriodId;

    public final long preparePositionUs;

    /**
     * Holds the unset sentinel while no seek is pending; the constructor and selectTracks put it
     * back to that value.
     */
    public long pendingSeekUs;

    /**
     * Must be set before createPeriod, which dereferences it; while no period exists it is the
     * only source of errors for maybeThrowPrepareError.
     */
    public MediaSource mediaSource;

    /**
     * Null until createPeriod runs; isLoading, continueLoading, maybePrepare, prepare and
     * maybeThrowPrepareError accept null, and the other delegating methods require a period.
     */
    public MediaPeriod mediaPeriod;

    public boolean prepareRequested;

    public DeferredMediaPeriod(Allocator mediaPeriodId, BufferAllocator allocator, long preparePositionUs) {
        this.mediaPeriodId = mediaPeriodId;
        this.allocator = allocator;
        this.preparePositionUs = preparePositionUs;
        this.pendingSeekUs = -9223372036854775807L;
    }

    public final void createPeriod(Allocator mediaPeriodId) {
        long pendingSeek = this.pendingSeekUs;
        // Start where a pending seek points, else at the prepare position; the pending value is
        // not cleared here, so selectTracks can still use it.
        long positionUs = pendingSeek != -9223372036854775807L ? pendingSeek : this.preparePositionUs;
        MediaSource mediaSource = this.mediaSource;
        MediaPeriod period = mediaSource.createPeriod(mediaPeriodId, this.allocator, positionUs);
        this.mediaPeriod = period;
        // Replay a maybePrepare call that arrived before the period existed.
        if (this.prepareRequested) {
            period.maybePrepare();
        }
        // A non-null callback means prepare already ran, so the new period is prepared now with
        // this wrapper as its callback.
        if (this.callback != null) {
            period.prepare(this, positionUs);
        }
    }

    @Override
    public final long selectTracks(Renderer2[] trackSelections, boolean[] mayRetainStreamFlags,
                                   SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long pendingSeek = this.pendingSeekUs;
        // Only a caller still at the original prepare position is moved to the pending seek: with
        // a prepare position of 0 and a pending seek of 5000000, position 0 becomes 5000000 but
        // 2000000 stays. Either way the pending seek is then dropped.
        if (pendingSeek != -9223372036854775807L && positionUs == this.preparePositionUs) {
            positionUs = pendingSeek;
        }
        this.pendingSeekUs = -9223372036854775807L;
        MediaPeriod mediaPeriod = this.mediaPeriod;
        String tag = ArrayUtils.TAG;
        return mediaPeriod.selectTracks(trackSelections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
    }

    @Override
    public final void maybePrepare() {
        this.prepareRequested = true;
        MediaPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod != null) {
            mediaPeriod.maybePrepare();
        }
    }

    @Override
    public final long getNextLoadPositionUs() {
        MediaPeriod val = this.mediaPeriod;
        String tag = ArrayUtils.TAG;
        return val.getNextLoadPositionUs();
    }

    @Override
    public final void onContinueLoadingRequested(MediaPeriod mediaPeriod) {
        MediaPeriodCallback val = this.callback;
        String tag = ArrayUtils.TAG;
        val.onContinueLoadingRequested(this);
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        MediaPeriod val = this.mediaPeriod;
        String tag = ArrayUtils.TAG;
        return val.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public final void maybeThrowPrepareError() {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowPrepareError();
            return;
        }
        // Before the period exists, errors can only come from the media source.
        MediaSource mediaSource = this.mediaSource;
        if (mediaSource != null) {
            mediaSource.maybeThrowError();
        }
    }

    @Override
    public final long seekToUs(long positionUs) {
        MediaPeriod val = this.mediaPeriod;
        String tag = ArrayUtils.TAG;
        return val.seekToUs(positionUs);
    }

    @Override
    public final boolean isLoading() {
        MediaPeriod val = this.mediaPeriod;
        return val != null && val.isLoading();
    }

    @Override
    public final long readDiscontinuity() {
        MediaPeriod val = this.mediaPeriod;
        String tag = ArrayUtils.TAG;
        return val.readDiscontinuity();
    }

    @Override
    public final void prepare(MediaPeriodCallback callback, long positionUs) {
        // The callback is kept even when no period exists yet, so createPeriod can prepare the
        // period later.
        this.callback = callback;
        MediaPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod != null) {
            long pendingSeek = this.pendingSeekUs;
            // The caller's positionUs is ignored: the pending seek, or else the prepare position,
            // is used.
            if (pendingSeek != -9223372036854775807L) {
                positionUs = pendingSeek;
            } else {
                positionUs = this.preparePositionUs;
            }
            mediaPeriod.prepare(this, positionUs);
        }
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        MediaPeriod val = this.mediaPeriod;
        String tag = ArrayUtils.TAG;
        return val.getTrackGroups();
    }

    @Override
    public final void onSourcePrepared(SequenceableLoader loader) {
        MediaPeriod mediaPeriod = (MediaPeriod) loader;
        SequenceableLoaderCallback val = this.callback;
        String tag = ArrayUtils.TAG;
        // Reports this wrapper, not the inner period, as prepared.
        val.onSourcePrepared(this);
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        return mediaPeriod != null && mediaPeriod.continueLoading(loadingInfo);
    }

    @Override
    public final long getBufferedPositionUs() {
        MediaPeriod val = this.mediaPeriod;
        String tag = ArrayUtils.TAG;
        return val.getBufferedPositionUs();
    }

    @Override
    public final void discardBuffer(long positionUs, boolean toKeyframe) {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        String tag = ArrayUtils.TAG;
        mediaPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        MediaPeriod val = this.mediaPeriod;
        String tag = ArrayUtils.TAG;
        val.reevaluateBuffer(positionUs);
    }
}
