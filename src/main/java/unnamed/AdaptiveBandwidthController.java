/*
 * Wraps a Loader and forwards most load-policy calls to it, adding its own decisions on when
 * playback may start and when to switch down. Both checkDownSwitch and isReadyToStart first run
 * updateState. That method folds each PlaybackInfo snapshot into a mutable EstimatorState that
 * tracks stalls, buffer drain and runs of stable playback. It also pulls bandwidth and buffer
 * figures from statsSupplier every 15 seconds to cap a high and a low mark. Those marks, plus
 * currentLimit compared against bandwidthMeter usage, decide the answers, and each finished stall
 * of 500 ms or more is reported to listener.
 */
package unnamed;

import android.os.SystemClock;

public final class AdaptiveBandwidthController implements LoadPolicy {

    public final Loader delegate;
    public final BandwidthMeter bandwidthMeter;
    public final int initialBitrate;
    public final int targetBufferMs;
    public final BooleanSupplier flagSupplier;
    public final DispatchAction statsSupplier;
    public final StateListener listener;

    /**
     * Replaced by createState on a reset or when the supplier's flag no longer matches
     * state.modeFlag; otherwise its history is cleared in place.
     */
    public EstimatorState state;
    /**
     * Long.MIN_VALUE means no refresh yet, which forces the next updateState to pull fresh stats.
     */
    public long lastCheckMs;
    /**
     * These two request flags are consumed and cleared at the start of the next updateState; they
     * are volatile so a write from another thread is seen there.
     */
    public volatile boolean pendingReset;
    public volatile boolean pendingClear;
    /**
     * Last down-switch verdict, kept while the value sits between the two marks.
     */
    public boolean shouldSwitchDown;
    /**
     * Bitrate ceiling: the smaller of initialBitrate and the latest download figure, starting at
     * initialBitrate.
     */
    public int currentLimit;

    public AdaptiveBandwidthController(Loader delegate, BandwidthMeter bandwidthMeter,
                                       int initialBitrate, int targetBufferMs,
                                       BooleanSupplier flagSupplier, DispatchAction statsSupplier,
                                       StateListener listener) {
        this.delegate = delegate;
        this.bandwidthMeter = bandwidthMeter;
        this.initialBitrate = initialBitrate;
        this.targetBufferMs = targetBufferMs;
        this.flagSupplier = flagSupplier;
        this.statsSupplier = statsSupplier;
        this.listener = listener;
        this.state = createState();
        this.lastCheckMs = Long.MIN_VALUE;
        this.currentLimit = initialBitrate;
    }

    @Override
    public boolean shouldStartLoading(LoadRequest loader, Format playbackInfo, Allocator allocator, long state) {
        return delegate.shouldStartLoading(loader, playbackInfo, allocator, state);
    }

    @Override
    public void onRelease(LoadRequest request) {
        delegate.onRelease(request);
    }

    @Override
    public void onStopped(LoadRequest request) {
        delegate.stop(request);
    }

    @Override
    public boolean isPlaybackPending(LoadRequest file) {
        // Ignores the request and reads the delegate's field directly.
        return delegate.playbackPending;
    }

    @Override
    public void onSessionEnd(LoadRequest audioFormat) {
        delegate.onSessionEnd(audioFormat);
        // In flag mode, with no reset pending and the flag unchanged, only per-session history is
        // wiped, so the learned marks carry into the next session; otherwise the pending reset is
        // consumed and a fresh state is built.
        if (state.modeFlag && !pendingReset && state.modeFlag == ((Boolean) flagSupplier.invoke()).booleanValue()) {
            EstimatorState s = state;
            s.lastPositionMs = null;
            s.lastRealtimeMs = null;
            s.lastBufferedMs = null;
            s.lastBufferedAtMs = null;
            s.rebufferStartMs = null;
            s.hasProgressed = false;
            s.stableMs = 0L;
            s.drainMs = 0L;
            s.samples.clear();
        } else {
            pendingReset = false;
            state = createState();
        }
        // Dropping the verdict and the check time makes the next updateState refresh limits at
        // once.
        shouldSwitchDown = false;
        lastCheckMs = Long.MIN_VALUE;
    }

    @Override
    public void onTracksSelected(PlaybackInfo loader, TrackGroupArray trackGroups, Renderer2[] renderers) {
        delegate.onTracksSelected(loader, trackGroups, renderers);
    }

    @Override
    public LoadTask createLoadTask(LoadRequest mediaInfo) {
        return new LoadTask(delegate, mediaInfo);
    }

    @Override
    public boolean checkDownSwitch(PlaybackInfo loader) {
        // Refreshes state first so the marks below reflect this snapshot.
        updateState(loader);
        boolean delegateAllowed = delegate.checkDownSwitch(loader);
        // The mark test runs only when meter usage is below currentLimit and the delegate agrees;
        // otherwise the verdict resets to false.
        if (bandwidthMeter.getUsage() < currentLimit && delegateAllowed) {
            // Buffered duration scaled by playback speed, divided by 1000 to share the scale of
            // the ms marks.
            long responseBitrateKbps = ArrayUtils.scaleDuration(loader.bufferedDurationUs, loader.playbackSpeed) / 1000L;
            EstimatorState s = state;
            long highMark = s.highMarkMs;
            // Between the two marks the previous decision is kept
            if (responseBitrateKbps >= highMark) {
                shouldSwitchDown = false;
            } else if (responseBitrateKbps < Math.max(s.lowMarkMs, highMark * 3L / 4L)) {
                shouldSwitchDown = true;
            }
            return shouldSwitchDown;
        }
        shouldSwitchDown = false;
        return false;
    }

    @Override
    public long getTargetBufferUs(LoadRequest audioFormat) {
        return delegate.targetBufferUs;
    }

    @Override
    public boolean isReadyToStart(PlaybackInfo loader) {
        updateState(loader);
        long bitrateKbps = ArrayUtils.scaleDuration(loader.bufferedDurationUs, loader.playbackSpeed) / 1000L;
        boolean isLoading = loader.rebuffering;
        EstimatorState s = state;
        // Threshold: lowMarkMs while rebuffering, 2000 when playing outside flag mode, otherwise
        // 1000.
        long requiredMinimum = 1000L;
        if (isLoading) {
            requiredMinimum = s.lowMarkMs;
        } else if (!s.modeFlag) {
            requiredMinimum = 2000L;
        }
        // The live-offset cap is skipped only when rebuffering in flag mode, or when the offset is
        // -9223372036854775807. Example: an offset of 3,000,000 gives 1500, which lowers a 2000
        // threshold to 1500.
        if (!s.modeFlag || !isLoading) {
            long targetOffsetUs = loader.targetLiveOffsetUs;
            if (targetOffsetUs != -9223372036854775807L) {
                requiredMinimum = Math.min(requiredMinimum, targetOffsetUs / 2000L);
            }
        }

        // Meter usage at or above currentLimit also allows a start, whatever the buffer.
        return bitrateKbps >= requiredMinimum || bandwidthMeter.getUsage() >= currentLimit;
    }

    public EstimatorState createState() {
        boolean boolA = (Boolean) flagSupplier.invoke();
        // The flag becomes modeFlag, and in flag mode targetBufferMs is passed capped at 60000.
        int init = (Boolean) flagSupplier.invoke() ? Math.min(targetBufferMs, 60000) : targetBufferMs;
        return new EstimatorState(init, boolA);
    }

    /**
     * Steps run in this order: pending reset, pending clear, mode check, periodic limit refresh,
     * the stall and stability state machine, then the listener call.
     */
    public void updateState(PlaybackInfo playbackInfo) {
        long tickMs = SystemClock.elapsedRealtime();

        // Reset if requested
        if (pendingReset) {
            pendingReset = false;
            state = createState();
            shouldSwitchDown = false;
            lastCheckMs = Long.MIN_VALUE;
        }

        // Clear history if requested
        if (pendingClear) {
            pendingClear = false;
            EstimatorState s = state;
            s.lastPositionMs = null;
            s.lastRealtimeMs = null;
            s.lastBufferedMs = null;
            s.lastBufferedAtMs = null;
            s.rebufferStartMs = null;
            s.hasProgressed = false;
            s.stableMs = 0L;
            s.drainMs = 0L;
            s.samples.clear();
        }

        // Recreate state if config changed
        if (state.modeFlag != ((Boolean) flagSupplier.invoke()).booleanValue()) {
            state = createState();
        }

        // Refresh limits every 15 seconds
        if (lastCheckMs == Long.MIN_VALUE || tickMs - lastCheckMs >= 15000L) {
            lastCheckMs = tickMs;
            ApiResponse stats = (ApiResponse)statsSupplier.invoke();
            int download = ((Number)stats.first).intValue();
            int buffer = ((Number)stats.second).intValue();

            // Example: initialBitrate 5000 and download 3500 give a limit of 3500, below 4000
            // (80%), so the state is constrained.
            currentLimit = Math.min(initialBitrate, download);
            boolean isBuf = currentLimit < initialBitrate * 0.8 || buffer < targetBufferMs;

            EstimatorState s = state;
            s.constrained = isBuf;
            // capMs is the buffer figure clamped to minCapMs..maxCapMs, then to constrainedCapMs
            // when constrained; here the marks can only fall, and lowMark stays at or under
            // highMark.
            s.capMs = Math.min(s.maxCapMs, buffer);
            if (s.capMs < s.minCapMs) s.capMs = s.minCapMs;
            if (isBuf) {
                s.capMs = Math.min(s.capMs, s.constrainedCapMs);
            }
            s.highMarkMs = Math.min(s.highMarkMs, s.capMs);
            s.lowMarkMs = Math.min(s.lowMarkMs, s.highMarkMs);

            // The meter gets the same ceiling that checkDownSwitch and isReadyToStart compare
            // against.
            bandwidthMeter.setLimit(currentLimit);
        }

        // Core state machine
        EstimatorState s = state;
        long positionMs = playbackInfo.positionUs / 1000;
        long bufferedMs = playbackInfo.bufferedDurationUs / 1000;
        // The value -9223372036854775807 becomes null, so it never counts as a stall start time.
        Long videoTimestamp = (playbackInfo.lastRebufferRealtimeMs == -9223372036854775807L) ? null : playbackInfo.lastRebufferRealtimeMs;
        SampleQueue sampleQueue = s.samples;
        boolean isOldModel = s.modeFlag;

        // Deltas since the previous update
        long deltaMediaMs = s.lastPositionMs != null ? positionMs - s.lastPositionMs : 0;
        long deltaClockMs = s.lastRealtimeMs != null ? Math.max(0L, tickMs - s.lastRealtimeMs) : 0;

        // A backward jump, or a forward one beyond max(5000, clock delta + 2000), counts as a
        // seek; for example, 1000 ms of clock allows up to 5000 ms of media and 10000 ms allows
        // 12000.
        boolean isSeeking = playbackInfo.playWhenReady && (s.lastPositionMs != null && (deltaMediaMs < 0 || deltaMediaMs > Math.max(5000L, deltaClockMs + 2000L)));
        // Position and clock are saved before branching, so the next call's deltas are measured
        // from this one, even after a seek.
        s.lastPositionMs = positionMs;
        s.lastRealtimeMs = tickMs;

        Long stallDuration = null;

        if (playbackInfo.playWhenReady && !isSeeking) {
            // Progress needs a media step of 1 to 5000 ms within at most 6000 ms of clock; without
            // it, a rebuffer is ignored unless a valid rebuffer timestamp exists.
            if (!playbackInfo.rebuffering && 1 <= deltaMediaMs && deltaMediaMs < 5001) {
                if (deltaClockMs <= 6000) s.hasProgressed = true;
            }

            if (playbackInfo.rebuffering) {
                // Only a timestamp between 0 and now is accepted as the stall start.
                Long curVideoTimestamp = videoTimestamp != null && 0 <= videoTimestamp && videoTimestamp <= tickMs ? videoTimestamp : null;
                if (s.hasProgressed || curVideoTimestamp != null) {
                    s.stableMs = 0L;
                    s.drainMs = 0L;
                    // The start is set once per stall, so recording and escalation are timed from
                    // the first stalled snapshot.
                    if (s.rebufferStartMs == null) {
                        s.rebufferStartMs = curVideoTimestamp != null ? curVideoTimestamp : tickMs;
                        s.escalated = false;
                        s.rebufferReported = false;
                    }
                    // recordRebuffer runs on every update once the stall reaches 500 ms; escalate
                    // is tried from 3000 ms on and retried on later updates while it returns
                    // false.
                    if (tickMs - s.rebufferStartMs >= 500) s.recordRebuffer(tickMs);
                    if (!s.escalated) {
                        if (tickMs - s.rebufferStartMs >= 3000) {
                            s.escalated = s.escalate(tickMs);
                        }
                    }
                    s.lastBufferedMs = bufferedMs;
                    s.lastBufferedAtMs = tickMs;
                }
            } else {
                Long stallDurationVal;
                if (s.rebufferStartMs != null) {
                    stallDurationVal = tickMs - s.rebufferStartMs;
                } else {
                    stallDurationVal = null;
                }

                // A stall that just ended is recorded if it lasted 500 ms or more and is reported
                // to listener at the end; shorter ones only reset stability.
                if (stallDurationVal != null && stallDurationVal >= 500) s.recordRebuffer(tickMs);
                s.rebufferStartMs = null;
                if (stallDurationVal != null) {
                    s.stableMs = 0L;
                    s.lastBufferedMs = bufferedMs;
                    s.lastBufferedAtMs = tickMs;
                    stallDuration = stallDurationVal < 500 ? null : stallDurationVal;
                } else {
                    // A clock gap over 6000 ms breaks the stable run.
                    if (deltaClockMs > 6000) s.stableMs = 0L;

                    if (1 <= deltaMediaMs && deltaMediaMs < 5001 && deltaClockMs <= 6000) {
                        // Stable time grows by the smaller of the media and clock deltas.
                        s.stableMs += Math.min(deltaMediaMs, deltaClockMs);
                        long sinceLast = s.lastBufferedAtMs != null ? tickMs - s.lastBufferedAtMs : 0;

                        // Drain is checked at most once per second of clock. Example: outside flag
                        // mode, a buffer falling from 8000 to 7800 over 1200 ms drops more than
                        // 100, so 1200 is added to drainMs; a step without such a drop, or a gap
                        // over 6000 ms, resets it.
                        if (sinceLast >= 1000L) {
                            Long prevBuffer = s.lastBufferedMs;
                            int bufferDropThreshold = isOldModel ? 250 : 100;
                            s.drainMs = (prevBuffer != null && bufferedMs < prevBuffer - bufferDropThreshold
                                    && sinceLast <= 6000L) ? s.drainMs + sinceLast : 0L;

                            int maxBufferLimit = isOldModel ? 3000 : 6000;
                            int minBufferTarget = isOldModel ? Math.max(3000, s.lowMarkMs) : 3000;

                            // Sustained drain (3000 ms in flag mode, 6000 otherwise) while the
                            // buffer is low escalates and restarts the count.
                            if (s.drainMs >= maxBufferLimit && bufferedMs < minBufferTarget) {
                                s.escalate(tickMs);
                                s.drainMs = 0L;
                            }

                            s.lastBufferedMs = bufferedMs;
                            s.lastBufferedAtMs = tickMs;
                        }

                        int windowMs = isOldModel ? 300000 : 120000;
                        // After 300000 ms of stable play in flag mode, or 120000 ms otherwise,
                        // both marks relax. High drops by stepMs but not below
                        // min(constrainedCapMs, capMs), low drops by 1000 but not below minCapMs,
                        // and the samples are cleared to start a new window.
                        if (s.stableMs >= windowMs) {
                            s.highMarkMs = Math.max(Math.min(s.constrainedCapMs, s.capMs), s.highMarkMs - s.stepMs);
                            s.lowMarkMs = Math.max(s.minCapMs, s.lowMarkMs - 1000);
                            s.stableMs = 0L;
                            sampleQueue.clear();
                        }
                    }

                    // Seeds the buffer baseline on the first steady update so drain has a
                    // reference.
                    if (s.lastBufferedAtMs == null) {
                        s.lastBufferedMs = bufferedMs;
                        s.lastBufferedAtMs = tickMs;
                    }
                }
            }
        } else {
            // When paused or seeking, all stall and stability history is dropped so tracking
            // restarts from scratch.
            s.rebufferStartMs = null;
            s.hasProgressed = false;
            s.stableMs = 0L;
            s.drainMs = 0L;
            s.lastBufferedMs = null;
            s.lastBufferedAtMs = null;
            sampleQueue.clear();
        }

        // The listener runs last, after the state is fully updated.
        if (stallDuration != null) {
            listener.invoke(stallDuration);
        }
    }
}
