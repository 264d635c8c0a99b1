/*
 * Wraps a child MediaSource and shows a placeholder timeline until the child reports a real one,
 * then republishes each child timeline inside a PlaceholderUidTimeline that maps the placeholder
 * period uid to the real one. Before the first refreshSourceInfo, createPeriod only parks a
 * DeferredMediaPeriod as pendingPeriod and starts child preparation. The refresh resolves that
 * period's position in the new timeline and creates it in the child. Once any refresh has
 * happened, the seeking flag is true and createPeriod binds periods to the child at once.
 * maskPeriodId maps uids in the opposite direction, and resetState clears both flags.
 */
package unnamed;

import android.util.Pair;

public final class MaskingSource extends WrappingSource {
    /**
     * True once a real timeline exists, either from the constructor or from any refresh. While
     * true, refreshes keep the existing window and period uids instead of taking new ones.
     */
    public boolean hasRealTimeline;
    /**
     * Most recent period created before the first refresh; a later createPeriod overwrites it, and
     * releasePeriod clears it.
     */
    public DeferredMediaPeriod pendingPeriod;
    /**
     * Ensures prepareSourceInternal runs at most once between resetState calls.
     */
    public boolean prepared;
    public final TimelinePeriod period;
    /**
     * Set by every refreshSourceInfo; while true, createPeriod skips the pending path.
     */
    public boolean seeking;
    public PlaceholderUidTimeline timeline;
    public final boolean useLiveWindow;
    public final TimelineWindow window;

    public MaskingSource(MediaSource mediaSource, boolean liveWindowRequested) {
        super(mediaSource);
        // Both the caller's request and the child's support are required.
        this.useLiveWindow = liveWindowRequested && mediaSource.supportsLiveWindow();
        this.window = new TimelineWindow();
        this.period = new TimelinePeriod();
        MediaTimeline initialTimeline = mediaSource.getInitialTimeline();
        if (initialTimeline != null) {
            // Null uids mean createPeriod and maskPeriodId leave period uids unchanged.
            this.timeline = new PlaceholderUidTimeline(initialTimeline, null, null);
            this.hasRealTimeline = true;
        } else {
            // No initial timeline yet, so a placeholder built from the media item is shown under
            // the placeholder window and period uid.
            this.timeline = new PlaceholderUidTimeline(new ItemPlaceholderTimeline(mediaSource.getMediaItem()), TimelineWindow.PLACEHOLDER_WINDOW, PlaceholderUidTimeline.PLACEHOLDER_UID);
        }
    }

    @Override // unnamed.WrappingSource
    public final void prepareChildSource() {
        // In live-window mode preparation is deferred until the first createPeriod.
        if (this.useLiveWindow) {
            return;
        }
        this.prepared = true;
        prepareSourceInternal(null, this.mediaSource);
    }

    @Override // unnamed.WrappingSource
    public final void releasePeriod(SourcePeriod sourcePeriod) {
        DeferredMediaPeriod deferredMediaPeriod = (DeferredMediaPeriod) sourcePeriod;
        // The child only holds a period if createPeriod was actually forwarded to it, which is
        // when mediaPeriod is set.
        if (deferredMediaPeriod.mediaPeriod != null) {
            MediaSource source = deferredMediaPeriod.mediaSource;
            source.releasePeriod(deferredMediaPeriod.mediaPeriod);
        }
        if (sourcePeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override // unnamed.WrappingSource
    public final void resetState() {
        this.seeking = false;
        this.prepared = false;
        // Flags are cleared before the base reset so a later prepare starts over.
        super.resetState();
    }

    @Override // unnamed.WrappingSource
    public final void updatePlaybackItem(PlaybackItem playbackItem) {
        // With a real timeline, the current one is wrapped in ItemUpdatedTimeline, unwrapping an
        // existing wrapper first so wrappers never nest, and the uids are kept. Otherwise a fresh
        // placeholder is built for the new item. The child is updated either way.
        if (this.hasRealTimeline) {
            PlaceholderUidTimeline placeholderUidTimeline = this.timeline;
            MediaTimeline current = placeholderUidTimeline.timeline;
            this.timeline = new PlaceholderUidTimeline(current instanceof ItemUpdatedTimeline ? new ItemUpdatedTimeline(((ItemUpdatedTimeline) current).timeline, playbackItem) : new ItemUpdatedTimeline(current, playbackItem), placeholderUidTimeline.windowUid, placeholderUidTimeline.periodUid);
        } else {
            this.timeline = new PlaceholderUidTimeline(new ItemPlaceholderTimeline(playbackItem), TimelineWindow.PLACEHOLDER_WINDOW, PlaceholderUidTimeline.PLACEHOLDER_UID);
        }
        this.mediaSource.updatePlaybackItem(playbackItem);
    }

    @Override // unnamed.WrappingSource
    public final DeferredMediaPeriod createPeriod(PeriodId periodId, BufferAllocator bufferAllocator, long startPositionUs) {
        DeferredMediaPeriod deferredMediaPeriod = new DeferredMediaPeriod(periodId, bufferAllocator, startPositionUs);
        // A new period must not already be bound to a source.
        StateChecks.checkState(deferredMediaPeriod.mediaSource == null);
        deferredMediaPeriod.mediaSource = this.mediaSource;
        if (this.seeking) {
            Object periodUid = periodId.periodUid;
            // Swap the placeholder uid for the real period uid once it is known.
            Object resolvedUid = this.timeline.periodUid != null && periodUid.equals(PlaceholderUidTimeline.PLACEHOLDER_UID) ? this.timeline.periodUid : periodUid;
            deferredMediaPeriod.createPeriod(periodId.withPeriodUid(resolvedUid));
        } else {
            // Not yet refreshed: the period waits for refreshSourceInfo to resolve its position
            // and uid.
            this.pendingPeriod = deferredMediaPeriod;
            // Covers the live-window case, where prepareChildSource returned without preparing.
            if (!this.prepared) {
                this.prepared = true;
                prepareSourceInternal(null, this.mediaSource);
            }
        }
        return deferredMediaPeriod;
    }

    /**
     * Example: if the real period uid is X, a PeriodId with uid X is returned with the placeholder
     * uid, and any other uid passes through. When the timeline's periodUid is null, nothing
     * changes.
     */
    @Override // unnamed.WrappingSource
    public final PeriodId maskPeriodId(PeriodId periodId) {
        Object periodUid = periodId.periodUid;
        Object realPeriodUid = this.timeline.periodUid;
        // Map the real period uid back to the placeholder uid used by the child source.
        return periodId.withPeriodUid(realPeriodUid != null && realPeriodUid.equals(periodUid) ? PlaceholderUidTimeline.PLACEHOLDER_UID : periodUid);
    }

    /**
     * Three cases. If a refresh already happened, only the timeline is swapped and the pending
     * seek is re-clamped. An empty timeline is stored with either the kept uids or the placeholder
     * ones. Otherwise the pending period's position is resolved in the new timeline and the period
     * is created there.
     */
    @Override // unnamed.WrappingSource
    public final void refreshSourceInfo(MediaTimeline newTimeline) {
        long positionInWindowUs;
        PeriodId maskedPeriodId;
        if (this.seeking) {
            PlaceholderUidTimeline placeholderUidTimeline = this.timeline;
            this.timeline = new PlaceholderUidTimeline(newTimeline, placeholderUidTimeline.windowUid, placeholderUidTimeline.periodUid);
            DeferredMediaPeriod deferredMediaPeriod = this.pendingPeriod;
            if (deferredMediaPeriod != null) {
                updatePeriodPosition(deferredMediaPeriod.pendingSeekUs);
            }
            maskedPeriodId = null;
        } else if (newTimeline.isEmpty()) {
            if (this.hasRealTimeline) {
                PlaceholderUidTimeline placeholderUidTimeline2 = this.timeline;
                this.timeline = new PlaceholderUidTimeline(newTimeline, placeholderUidTimeline2.windowUid, placeholderUidTimeline2.periodUid);
            } else {
                this.timeline = new PlaceholderUidTimeline(newTimeline, TimelineWindow.PLACEHOLDER_WINDOW, PlaceholderUidTimeline.PLACEHOLDER_UID);
            }
            maskedPeriodId = null;
        } else {
            // Window 0 of the new timeline supplies the window uid and, through its durationUs
            // field, the fallback window position when no period is pending.
            newTimeline.getWindow(0, this.window);
            long windowPositionUs = this.window.durationUs;
            Object windowUid = this.window.uid;
            DeferredMediaPeriod deferredMediaPeriod2 = this.pendingPeriod;
            if (deferredMediaPeriod2 != null) {
                long preparePositionUs = deferredMediaPeriod2.preparePositionUs;
                this.timeline.getPeriodByUid(((PeriodId) deferredMediaPeriod2.mediaPeriodId).periodUid, this.period);
                // Converts the pending period's prepare position from period time into window time
                // using the old timeline's offset. Example: 2,000,000 plus an offset of 0 gives
                // 2,000,000.
                positionInWindowUs = preparePositionUs + this.period.positionInWindowUs;
                this.timeline.getWindow(0, this.window, 0L);
                // If that equals the old timeline's window 0 durationUs value, the new timeline's
                // value read above is used instead.
                if (positionInWindowUs == this.window.durationUs) {
                    positionInWindowUs = windowPositionUs;
                }
                windowPositionUs = positionInWindowUs;
            }
            // Maps the window position back to a period uid and a position inside that period of
            // the new timeline.
            Pair periodPosition = newTimeline.getPeriodPosition(this.window, this.period, 0, windowPositionUs);
            Object periodUid = periodPosition.first;
            long periodPositionUs = (Long) periodPosition.second;
            // On the first real timeline, the resolved window and period uids become the targets
            // of the placeholder-uid mapping.
            if (this.hasRealTimeline) {
                PlaceholderUidTimeline placeholderUidTimeline3 = this.timeline;
                this.timeline = new PlaceholderUidTimeline(newTimeline, placeholderUidTimeline3.windowUid, placeholderUidTimeline3.periodUid);
            } else {
                this.timeline = new PlaceholderUidTimeline(newTimeline, windowUid, periodUid);
            }
            DeferredMediaPeriod deferredMediaPeriod3 = this.pendingPeriod;
            // The period is only created if its uid exists in the new timeline;
            // updatePeriodPosition stores the clamped start first.
            if (deferredMediaPeriod3 != null && updatePeriodPosition(periodPositionUs)) {
                PeriodId periodId = (PeriodId) deferredMediaPeriod3.mediaPeriodId;
                Object currentUid = periodId.periodUid;
                Object resolvedUid = this.timeline.periodUid != null && currentUid.equals(PlaceholderUidTimeline.PLACEHOLDER_UID) ? this.timeline.periodUid : currentUid;
                maskedPeriodId = periodId.withPeriodUid(resolvedUid);
            } else {
                maskedPeriodId = null;
            }
        }
        // From now on createPeriod forwards directly to the child.
        this.hasRealTimeline = true;
        this.seeking = true;
        // Listeners see the new timeline before the pending period is created in the child.
        notifySourceInfoRefreshed(this.timeline);
        if (maskedPeriodId != null) {
            this.pendingPeriod.createPeriod(maskedPeriodId);
        }
    }

    /**
     * Requires pendingPeriod to be non-null, which both callers check. Returns false when its uid
     * is not in the current timeline. Otherwise stores the seek position, clamped just inside the
     * period: duration 10,000,000 and seek 12,000,000 store 9,999,999.
     */
    public final boolean updatePeriodPosition(long seekPositionUs) {
        DeferredMediaPeriod deferredMediaPeriod = this.pendingPeriod;
        int indexOfPeriod = this.timeline.getIndexOfPeriod(((PeriodId) deferredMediaPeriod.mediaPeriodId).periodUid);
        if (indexOfPeriod == -1) {
            return false;
        }
        TimelinePeriod period = this.period;
        this.timeline.getPeriod(indexOfPeriod, period, false);
        long periodDurationUs = period.durationUs;
        // Clamp the seek position into the period when its duration is known.
        if (periodDurationUs != -9223372036854775807L && seekPositionUs >= periodDurationUs) {
            seekPositionUs = Math.max(0L, periodDurationUs - 1);
        }
        deferredMediaPeriod.pendingSeekUs = seekPositionUs;
        return true;
    }
}
