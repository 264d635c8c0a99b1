// Stands in for the media library's player (a media engine). It takes items and URLs, keeps the state machine
// (1 idle, 2 buffering, 3 ready, 4 ended), a position that advances on the clock while playing, and tracks and
// formats from what the source offers (read on its playback thread); it calls its listeners on the application
// thread as the library does. It decodes and renders nothing.
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Imitates the media library's player by wall-clock bookkeeping rather than decoding. The position
 * is an anchor in milliseconds plus the real time elapsed while playing. A 500 ms tick on the
 * application handler moves buffering to ready once a source has loaded and the load control
 * agrees, and moves ready to ended past a known duration. The real player takes both its position
 * and its state changes from its renderers and playback thread. Each load carries a generation
 * number, so results from a superseded or stopped load are dropped.
 */
public final class ExoPlaybackEngine implements SurfaceHolder.Callback, PlayerEngine {
    public final Context context;
    public final Looper applicationLooper;
    /** The application looper under the name the device id registration reads. */
    public final Looper looper;
    /** Makes handlers on a looper, as the library's clock does. */
    public final ClockSource handlerFactory = (looper, callback) ->
            new HandlerHolder(new Handler(looper, callback instanceof Handler.Callback ? (Handler.Callback) callback : null));
    public final Handler applicationHandler;
    public final ProviderRegistry listeners;
    public final InternalPlayer internalPlayer;
    public final MessageHandler playbackInfoUpdateHandler;
    public final AnalyticsDispatcher analyticsCollector;
    public final BandwidthProvider bandwidthMeter;
    public final StreamTrackSelector trackSelector;
    public final LoadPolicy loadControl;
    public final RendererFactory mediaSourceFactory;
    public final RendererOptions renderersFactory;
    public final CompositeFactory livePlaybackSpeedControl;
    public final WakeLockManager audioBecomingNoisyManager = new WakeLockManager();
    public final WakeLockManager wakeLockManager = new WakeLockManager();
    public final WakeLockManager wifiLockManager = new WakeLockManager();
    public final VolumeListener deviceVolumeListener = new VolumeListener();
    public final VolumeTracker streamVolumeManager = new VolumeTracker();
    public final SurfaceHolder.Callback componentListener = this;
    public final Object frameMetadataListener = new Object();
    public final Renderer2[] renderers = new Renderer2[0];
    public final ArrayList mediaSourceHolderSnapshots = new ArrayList();
    public final TimelineWindow window = new TimelineWindow();
    public final TimelineWindow period = new TimelineWindow();
    public final Runnable clockTick = this::onClockTick;
    public ShuffleState shuffleOrder = new ShuffleState(new int[0], new Random());
    public PlaybackSnapshot playbackInfo;
    public PlaybackSnapshot trackState;
    public int pendingOperationAcks;
    public boolean foregroundMode;
    public boolean playerReleased;
    public boolean playWhenReady;
    public float volume = 1.0f;
    public StreamFormat videoFormat;
    public StreamFormat audioFormat;
    public l73 videoSize = l73.UNKNOWN;
    public DecoderStats videoDecoderCounters;
    public DecoderStats audioDecoderCounters;
    public SurfaceHolderWrapper surfaceHolder;
    public boolean surfaceHolderSurfaceIsVideoOutput;
    public TextureView textureView;
    public Surface ownedSurface;
    public Surface videoOutput;
    public int surfaceWidth;
    public int surfaceHeight;
    public Object videoFrameMetadataListener;
    public TrackGroupMeta[] loadedGroups = new TrackGroupMeta[0];
    public int loadGeneration;
    public boolean sourceLoaded;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public long positionAnchorMs;
    public long anchorRealtimeMs;
    public SelectionCommand trackSelectionParameters;

    public boolean scrubbingModeEnabled;
    /** The analytics events that renderer event runnables send, each under its event id. */
    public final Dispatcher dispatcher = new Dispatcher();
    /** The value handed to each listener's onValueChanged when a change is announced. */
    public Object currentValue;

    public ExoPlaybackEngine(PlayerBuilder builder) {
        this.context = builder.context;
        this.applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.looper = this.applicationLooper;
        this.applicationHandler = new Handler(this.applicationLooper);
        this.listeners = new ProviderRegistry(this.applicationLooper.getThread());
        this.internalPlayer = new InternalPlayer(this);
        this.playbackInfoUpdateHandler = new MessageHandler(this.applicationLooper);
        this.analyticsCollector = new AnalyticsDispatcher(new MessageHandler(this.applicationLooper));
        this.trackSelector = (StreamTrackSelector) builder.trackSelectorSupplier.provide();
        this.trackSelector.player = this;
        this.loadControl = (LoadPolicy) builder.loadControlSupplier.provide();
        this.mediaSourceFactory = (RendererFactory) builder.mediaSourceFactorySupplier.provide();
        this.renderersFactory = (RendererOptions) builder.renderersFactorySupplier.provide();
        this.bandwidthMeter = (BandwidthProvider) builder.bandwidthMeterSupplier.provide();
        this.bandwidthMeter.addEventListener(this.analyticsCollector);
        this.livePlaybackSpeedControl = builder.livePlaybackSpeedControl;
        MediaTimeline empty = new CombinedTimeline(this.mediaSourceHolderSnapshots, this.shuffleOrder);
        setPlaybackInfo(new PlaybackSnapshot(empty, PeriodId.NONE, 1, TrackSelectorResult.EMPTY, 0L, 0L));
    }

    public static PlaybackSnapshot maskPlaybackState(PlaybackSnapshot info, int playbackState) {
        return info.copyWithPlaybackState(playbackState);
    }

    public final void verifyApplicationThread() {
        if (Looper.myLooper() != this.applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public final void syncTracks() {
        verifyApplicationThread();
    }

    public final void setPlaybackInfo(PlaybackSnapshot info) {
        this.playbackInfo = info;
        this.trackState = info;
    }

    // Items and sources

    public final ArrayList createMediaSources(List items) {
        ArrayList sources = new ArrayList();
        for (Object item : items) {
            sources.add(new PlaybackSource((PlaybackItem) item, null, null, DrmProviders.DEFAULT, new PolicyHolder(), null));
        }
        return sources;
    }

    public final void setMediaItem(PlaybackItem item) {
        verifyApplicationThread();
        setMediaSourcesInternal(createMediaSources(Collections.singletonList(item)), -1, -9223372036854775807L, true);
    }

    public final void setMediaSourcesInternal(List sources, int startIndex, long startPositionMs, boolean resetPosition) {
        this.mediaSourceHolderSnapshots.clear();
        this.mediaSourceHolderSnapshots.addAll(sources);
        int[] order = new int[sources.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        this.shuffleOrder = new ShuffleState(order, new Random());
        CombinedTimeline timeline = new CombinedTimeline(this.mediaSourceHolderSnapshots, this.shuffleOrder);
        long positionMs = resetPosition || startPositionMs == -9223372036854775807L ? 0L : startPositionMs;
        PeriodId periodId = timeline.isEmpty() ? PeriodId.NONE : new PeriodId(sources.get(Math.max(0, startIndex)));
        int state = this.playbackInfo.playbackState == 1 ? 1 : timeline.isEmpty() ? 4 : 2;
        this.loadGeneration++;
        this.sourceLoaded = false;
        this.loadedGroups = new TrackGroupMeta[0];
        this.videoFormat = null;
        this.audioFormat = null;
        this.positionAnchorMs = positionMs;
        this.anchorRealtimeMs = SystemClock.elapsedRealtime();
        PlaybackSnapshot info = new PlaybackSnapshot(timeline, periodId, this.playbackInfo.playbackState,
                TrackSelectorResult.EMPTY, positionMs * 1000L, positionMs * 1000L);
        updatePlaybackInfo(info.copyWithPlaybackState(state), 0, true, 4, positionMs * 1000L, -1);
        if (state == 2) {
            startLoading();
        }
    }

    public final PlaybackItem getCurrentMediaItem() {
        PlaybackSource source = currentSource();
        return source != null ? source.item : null;
    }

    public final PlaybackItem getCurrentItem() {
        return getCurrentMediaItem();
    }

    public final PlaybackSource currentSource() {
        Object uid = this.playbackInfo.periodId.periodUid;
        return uid instanceof PlaybackSource ? (PlaybackSource) uid : null;
    }

    // The state machine

    public final void prepare() {
        verifyApplicationThread();
        if (this.playbackInfo.playbackState != 1) {
            return;
        }
        this.loadControl.onSessionEnd(LoadRequest.DEFAULT);
        int state = this.playbackInfo.timeline.isEmpty() ? 4 : 2;
        updatePlaybackInfo(this.playbackInfo.copyWithPlaybackState(state), 0, false, 4, currentPositionUs(), -1);
        if (state == 2) {
            startLoading();
        }
    }

    public final void stop() {
        verifyApplicationThread();
        this.loadGeneration++;
        long positionUs = currentPositionUs();
        this.positionAnchorMs = positionUs / 1000L;
        this.anchorRealtimeMs = SystemClock.elapsedRealtime();
        this.loadControl.onStopped(LoadRequest.DEFAULT);
        PlaybackSnapshot info = this.playbackInfo.copyWithPosition(positionUs, positionUs).copyWithPlaybackState(1);
        updatePlaybackInfo(info, 0, false, 4, positionUs, -1);
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        this.positionAnchorMs = currentPositionUs() / 1000L;
        this.anchorRealtimeMs = SystemClock.elapsedRealtime();
        // Only an isPlaying change is reported here; the library's player also sends listeners a
        // play-when-ready change event, with its reason, which this stub never sends.
        this.playWhenReady = playWhenReady;
        notifyIsPlaying(wasPlaying);
    }

    public final boolean getPlayWhenReady() {
        return this.playWhenReady;
    }

    public final boolean isReady() {
        return this.playbackInfo.playbackState == 3;
    }

    public final boolean isIdle() {
        return this.playbackInfo.playbackState == 1;
    }

    public final boolean isPlaying() {
        return this.playWhenReady && this.playbackInfo.playbackState == 3;
    }

    public final void setVolume(float volume) {
        verifyApplicationThread();
        // The clamp matches the library, but the library also tells listeners of the new volume
        // and applies it to the audio renderers; this stub only stores it, and nothing in it reads
        // the field back.
        this.volume = Math.max(0.0f, Math.min(1.0f, volume));
    }

    public final void startLoading() {
        PlaybackSource source = currentSource();
        if (source == null || source.uri == null) {
            return;
        }
        int generation = ++this.loadGeneration;
        Map headers = source.headerProvider != null ? headersOf(source.headerProvider)
                : this.mediaSourceFactory.dataSourceFactory.requestHeaders();
        this.internalPlayer.load(source, headers, generation);
        scheduleTick();
    }

    /** A raw stream source carries its own user agent (primary) and headers (tertiary). */
    public static Map headersOf(ProxyHolder provider) {
        java.util.LinkedHashMap headers = new java.util.LinkedHashMap();
        if (provider.primary != null) {
            headers.put("User-Agent", provider.primary);
        }
        if (provider.tertiary instanceof Map) {
            headers.putAll((Map) provider.tertiary);
        }
        return headers;
    }

    public final void onSourceLoaded(int generation, TrackGroupMeta[] groups, long durationUs) {
        if (generation != this.loadGeneration || this.playerReleased) {
            return;
        }
        PlaybackSource source = currentSource();
        if (source != null) {
            source.durationUs = durationUs;
        }
        this.sourceLoaded = true;
        this.loadedGroups = groups;
        selectTracks();
        onClockTick();
    }

    public final void onSourceError(int generation, f12 error) {
        if (generation != this.loadGeneration || this.playerReleased) {
            return;
        }
        this.loadGeneration++;
        long positionUs = currentPositionUs();
        // The error goes out before the idle state, but with the player already idle, so a listener
        // may prepare it again.
        this.listeners.enqueue(10, new ListenerEvent(4, error));
        updatePlaybackInfo(this.playbackInfo.copyWithPosition(positionUs, positionUs).copyWithPlaybackState(1), 0,
                false, 4, positionUs, -1);
        this.listeners.flushPending();
    }

    /** Buffering turns ready once the load control agrees; playing past a known end ends the item. */
    public final void onClockTick() {
        this.applicationHandler.removeCallbacks(this.clockTick);
        int state = this.playbackInfo.playbackState;
        if (this.playerReleased || state == 1 || state == 4) {
            return;
        }
        long positionUs = currentPositionUs();
        long durationUs = durationUs();
        if (state == 2 && this.sourceLoaded && this.loadControl.isReadyToStart(loadParameters(positionUs, false))) {
            this.positionAnchorMs = positionUs / 1000L;
            this.anchorRealtimeMs = SystemClock.elapsedRealtime();
            updatePlaybackInfo(this.playbackInfo.copyWithPlaybackState(3), 0, false, 4, positionUs, -1);
        } else if (state == 3) {
            this.loadControl.checkDownSwitch(loadParameters(positionUs, false));
            if (durationUs != -9223372036854775807L && positionUs >= durationUs) {
                this.positionAnchorMs = durationUs / 1000L;
                this.anchorRealtimeMs = SystemClock.elapsedRealtime();
                updatePlaybackInfo(this.playbackInfo.copyWithPosition(durationUs, durationUs).copyWithPlaybackState(4),
                        0, false, 4, durationUs, -1);
                return;
            }
        }
        scheduleTick();
    }

    public final void scheduleTick() {
        this.applicationHandler.removeCallbacks(this.clockTick);
        this.applicationHandler.postDelayed(this.clockTick, 500L);
    }

    public final PlaybackInfo loadParameters(long positionUs, boolean rebuffering) {
        long targetOffsetUs = -9223372036854775807L;
        if (this.livePlaybackSpeedControl != null && durationUs() == -9223372036854775807L) {
            targetOffsetUs = this.livePlaybackSpeedControl.targetLiveOffsetUs();
        }
        return new PlaybackInfo(positionUs, getTotalBufferedDuration() * 1000L, 1.0f, this.playWhenReady,
                rebuffering, targetOffsetUs, -9223372036854775807L);
    }

    public final void updatePlaybackInfo(PlaybackSnapshot info, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs, int mediaItemTransitionReason) {
        PlaybackSnapshot old = this.playbackInfo;
        boolean wasPlaying = isPlaying();
        info.positionUs = discontinuityWindowStartPositionUs;
        setPlaybackInfo(info);
        if (old.trackSelectorResult != info.trackSelectorResult) {
            this.listeners.sendEvent(2, new ListenerEvent(2, info.trackSelectorResult.tracks));
        }
        if (old.playbackState != info.playbackState) {
            this.listeners.sendEvent(4, new ListenerEvent(0, info.playbackState));
        }
        notifyIsPlaying(wasPlaying);
    }

    public final void notifyIsPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (wasPlaying != playing) {
            this.listeners.sendEvent(7, new ListenerEvent(1, playing));
        }
        if (this.playbackInfo.playbackState == 2 || playing) {
            scheduleTick();
        }
    }

    // Position

    public final long durationUs() {
        PlaybackSource source = currentSource();
        return source != null ? source.durationUs : -9223372036854775807L;
    }

    /** Duration in ms, or C.TIME_UNSET while unknown. */
    @Override
    public final long getDuration() {
        long durationUs = durationUs();
        return durationUs != -9223372036854775807L ? durationUs / 1000L : durationUs;
    }

    public final long currentPositionUs() {
        if (this.playbackInfo.timeline.isEmpty()) {
            return this.maskingWindowPositionMs * 1000L;
        }
        long positionMs = this.positionAnchorMs;
        if (isPlaying()) {
            positionMs += SystemClock.elapsedRealtime() - this.anchorRealtimeMs;
        }
        long durationUs = durationUs();
        long positionUs = positionMs * 1000L;
        return durationUs != -9223372036854775807L ? Math.min(positionUs, durationUs) : positionUs;
    }

    public final void verifyThread() {
        verifyApplicationThread();
    }

    public final long currentPosition() {
        return getCurrentPosition();
    }

    /** Where loading has reached (ms): the position plus what is buffered ahead. */
    public final long bufferedPosition() {
        return getCurrentPosition() + getTotalBufferedDuration();
    }

    public final boolean playWhenReady() {
        return this.playWhenReady;
    }

    public final int playbackState() {
        return this.playbackInfo.playbackState;
    }

    public final ArrayList createSources(List items) {
        return createMediaSources(items);
    }

    public final void setSources(List sources, int startIndex, long startPositionMs, boolean resetPosition) {
        setMediaSourcesInternal(sources, startIndex, startPositionMs, resetPosition);
    }

    public final long getCurrentPosition() {
        verifyApplicationThread();
        return currentPositionUs() / 1000L;
    }

    /** The current item's duration in ms, or the unset value while unknown (live, or not loaded). */
    public final long getPositionMs() {
        long durationUs = durationUs();
        return durationUs == -9223372036854775807L ? durationUs : durationUs / 1000L;
    }

    /** What is ahead of the position (ms): the load control's target, within what is left of the item. */
    public final long getTotalBufferedDuration() {
        if (!this.sourceLoaded || this.playbackInfo.playbackState == 1) {
            return 0L;
        }
        long aheadUs = this.loadControl.getTargetBufferUs(LoadRequest.DEFAULT);
        long durationUs = durationUs();
        if (durationUs != -9223372036854775807L) {
            aheadUs = Math.min(aheadUs, Math.max(0L, durationUs - currentPositionUs()));
        }
        return aheadUs / 1000L;
    }

    public final void seekTo(long windowIndexOrUnset, long positionMs) {
        verifyApplicationThread();
        // The window index is ignored and every seek stays in the current item, unlike the
        // library, which moves to the given media item. For example, seekTo(3000, 2) seeks to 3000
        // ms in the item already playing.
        seekInternal(Math.max(0L, positionMs));
    }

    /** Seeks within the item at itemIndex; this engine plays one item at a time. */
    @Override
    public final void seekTo(long positionMs, int itemIndex) {
        seekTo((long) itemIndex, positionMs);
    }

    @Override
    public final int getCurrentItemIndex() {
        return Math.max(0, getCurrentWindowIndexInternal(this.playbackInfo));
    }

    public final MediaTimeline getTimeline() {
        return this.playbackInfo.timeline;
    }

    /** Each item is one window with one period. */
    public final int getPeriodIndex() {
        return getCurrentItemIndex();
    }

    /** The engine plays no ads: no ad group is ever playing. */
    public final int getAdGroupIndex() {
        return -1;
    }

    public final int getAdIndexInGroup() {
        return -1;
    }

    /** A playback error from outside the source (a stuck player) stops playback as a source error does. */
    public final void reportError(f12 error) {
        onSourceError(this.loadGeneration, error);
    }

    public final void setScrubbingModeEnabled(boolean enabled) {
        this.scrubbingModeEnabled = enabled;
    }

    public final void seekToDefault() {
        verifyApplicationThread();
        seekInternal(0L);
    }

    public final void seekInternal(long positionMs) {
        PlayerPosition oldPosition = new PlayerPosition(0, currentPositionUs() / 1000L);
        this.positionAnchorMs = positionMs;
        this.anchorRealtimeMs = SystemClock.elapsedRealtime();
        this.listeners.sendEvent(11, new ListenerEvent(5, new PlayerPosition(0, positionMs), oldPosition, 1));
        int state = this.playbackInfo.playbackState;
        if (state == 3 || state == 4) {
            updatePlaybackInfo(this.playbackInfo.copyWithPlaybackState(2), 0, true, 1, positionMs * 1000L, -1);
        }
    }

    public final int getCurrentWindowIndexInternal(PlaybackSnapshot info) {
        if (info.timeline.isEmpty()) {
            return this.maskingWindowIndex;
        }
        return info.timeline.getIndexOfPeriod(info.periodId.periodUid);
    }

    public final long getContentPositionInternal(PlaybackSnapshot info) {
        return info == this.playbackInfo ? currentPositionUs() / 1000L : info.positionUs / 1000L;
    }

    public final long getCurrentPositionUsInternal(PlaybackSnapshot info) {
        if (info.timeline.isEmpty()) {
            return this.maskingWindowPositionMs * 1000L;
        }
        return info.positionUs;
    }

    public final Pair maskWindowPositionMsOrGetPeriodPositionUs(MediaTimeline timeline, int windowIndex, long positionMs) {
        if (timeline.isEmpty()) {
            this.maskingWindowIndex = windowIndex;
            this.maskingWindowPositionMs = positionMs == -9223372036854775807L ? 0L : positionMs;
            return null;
        }
        if (windowIndex == -1 || windowIndex >= timeline.getWindowCount()) {
            windowIndex = 0;
            positionMs = -9223372036854775807L;
        }
        return timeline.getPeriodPositionUs(this.window, this.period, windowIndex,
                positionMs == -9223372036854775807L ? positionMs : positionMs * 1000L);
    }

    public final PlaybackSnapshot maskTimelineAndPosition(PlaybackSnapshot info, MediaTimeline timeline, Pair position) {
        if (position == null) {
            return new PlaybackSnapshot(timeline, PeriodId.NONE, info.playbackState, TrackSelectorResult.EMPTY, 0L, 0L);
        }
        long positionUs = (Long) position.second;
        return new PlaybackSnapshot(timeline, new PeriodId(position.first), info.playbackState,
                info.trackSelectorResult, positionUs, positionUs);
    }

    // Track selection

    public final Object getTrackSelectionParameters() {
        verifyApplicationThread();
        return this.trackSelector.parameters;
    }

    public final void setTrackSelectionParameters(SelectionCommand parameters) {
        verifyApplicationThread();
        this.trackSelector.setParameters(parameters);
    }

    public final void onSelectionChanged() {
        if (this.sourceLoaded && !this.playerReleased) {
            selectTracks();
        }
    }

    /**
     * Overrides pin their track; otherwise video takes every supported variant of its first group, audio the
     * first group with a preferred MIME type (else the first group), text only a preferred language.
     */
    public final void selectTracks() {
        SelectionCommand parameters = this.trackSelector.parameters;
        TrackGroupMeta[] groups = this.loadedGroups;
        Object[] entries = new Object[groups.length];
        boolean[] typeDone = new boolean[4];
        int preferredAudio = -1;
        for (int g = 0; g < groups.length && preferredAudio < 0; g++) {
            if (groups[g].type == 1 && parameters.preferredAudioMimeTypes.contains(groups[g].formats[0].sampleMimeType)) {
                preferredAudio = g;
            }
        }
        StreamFormat video = null;
        StreamFormat audio = null;
        for (int g = 0; g < groups.length; g++) {
            TrackGroupMeta group = groups[g];
            int length = group.formats.length;
            boolean[] supported = new boolean[length];
            boolean[] selected = new boolean[length];
            for (int i = 0; i < length; i++) {
                supported[i] = isSupported(group.formats[i]);
            }
            int type = group.type;
            boolean disabled = parameters.disabledTrackTypes.contains(type);
            TrackOverride override = null;
            for (Object item : parameters.overrides) {
                if (((TrackOverride) item).group.type == type) {
                    override = (TrackOverride) item;
                }
            }
            if (!disabled && type >= 1 && type <= 3 && !typeDone[type]) {
                if (override != null) {
                    if (override.group == group || override.group.id.equals(group.id)) {
                        selected[Math.min(override.trackIndex, length - 1)] = true;
                        typeDone[type] = true;
                    }
                } else if (type == 2) {
                    for (int i = 0; i < length; i++) {
                        selected[i] = supported[i] || parameters.exceedCapabilitiesIfNecessary && !anySupported(supported);
                    }
                    typeDone[type] = true;
                } else if (type == 1 && (preferredAudio < 0 || preferredAudio == g)) {
                    // Audio takes only the first format of the chosen group, with no bitrate,
                    // channel or language scoring. This is a fixed rule here, not the library's
                    // track selector.
                    selected[0] = supported[0] || parameters.exceedCapabilitiesIfNecessary;
                    typeDone[type] = selected[0];
                } else if (type == 3 && matchesLanguage(group.formats[0].language, parameters.preferredTextLanguages)) {
                    selected[0] = true;
                    typeDone[type] = true;
                }
            }
            for (int i = 0; i < length; i++) {
                if (selected[i] && type == 2 && (video == null || group.formats[i].bitrate > video.bitrate)) {
                    video = group.formats[i];
                } else if (selected[i] && type == 1 && audio == null) {
                    audio = group.formats[i];
                }
            }
            entries[g] = new TrackGroupInfoEntry(group, supported, selected);
        }
        this.videoFormat = video;
        this.audioFormat = audio;
        // As in the media library, a reselection that picks the same tracks changes and reports nothing.
        if (sameSelection(this.playbackInfo.trackSelectorResult.tracks, entries)) {
            return;
        }
        updatePlaybackInfo(this.playbackInfo.copyWithTracks(new TrackSelectorResult(new t03(entries))), 0, false, 4,
                currentPositionUs(), -1);
        l73 size = video != null && video.width > 0 && video.height > 0 ? new l73(video.width, video.height, 1.0f) : l73.UNKNOWN;
        if (size.width != this.videoSize.width || size.height != this.videoSize.height) {
            this.videoSize = size;
            this.listeners.sendEvent(25, new ListenerEvent(3, size));
        }
    }

    public static boolean sameSelection(t03 tracks, Object[] entries) {
        if (tracks.size() != entries.length) {
            return false;
        }
        for (int g = 0; g < entries.length; g++) {
            TrackGroupInfo was = (TrackGroupInfo) tracks.get(g);
            TrackGroupInfo now = (TrackGroupInfo) entries[g];
            if (was.group != now.group || !java.util.Arrays.equals(was.selected, now.selected)) {
                return false;
            }
        }
        return true;
    }

    public static boolean anySupported(boolean[] supported) {
        for (boolean value : supported) {
            if (value) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesLanguage(String language, List preferred) {
        if (language == null) {
            return false;
        }
        String normalized = language.toLowerCase(Locale.ROOT);
        for (Object item : preferred) {
            String wanted = (String) item;
            if (!wanted.isEmpty() && (normalized.equals(wanted) || normalized.startsWith(wanted + "-"))) {
                return true;
            }
        }
        return false;
    }

    /** Text is always supported; audio and video need a device decoder that is not denied. */
    public final boolean isSupported(StreamFormat format) {
        int type = format.trackType();
        if (type == 3) {
            // The library's text renderer supports only subtitle MIME types it has a decoder for.
            // This stub reports every text format as supported, even one with a null MIME type.
            return true;
        }
        if (format.sampleMimeType == null) {
            return false;
        }
        MediaCodecInfo[] codecs;
        try {
            codecs = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        } catch (RuntimeException e) {
            // When the codec list cannot be read, the format counts as supported. The library
            // would report it unsupported rather than assume a decoder exists.
            return true;
        }
        if (codecs == null || codecs.length == 0) {
            // A device that lists no codecs at all (a test host) is taken to decode everything.
            return true;
        }
        for (MediaCodecInfo codec : codecs) {
            // Only the MIME type is matched. Profile, level, resolution and channel checks, which
            // the library applies through codec capabilities, are not made here.
            if (codec.isEncoder() || this.renderersFactory.deniedDecoders.contains(codec.getName())) {
                continue;
            }
            for (String supportedType : codec.getSupportedTypes()) {
                if (supportedType.equalsIgnoreCase(format.sampleMimeType)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Listeners, messages and video output

    /** The listener gets no further events, not even ones already queued for it. */
    public final void removeListener(PlayerListener listener) {
        verifyApplicationThread();
        CopyOnWriteArraySet holders = (CopyOnWriteArraySet) this.listeners.listeners;
        for (Object item : holders) {
            ListenerHolder holder = (ListenerHolder) item;
            if (holder.listener.equals(listener)) {
                holder.released = true;
                holders.remove(holder);
            }
        }
    }

    public final PendingMessage createMessageInternal(Object target) {
        return new PendingMessage(this, target);
    }

    /** Message 7 to the frame metadata listener sets the video frame metadata listener. */
    public final void handlePlayerMessage(Object target, int type, Object payload) {
        if (target == this.frameMetadataListener && type == 7) {
            this.videoFrameMetadataListener = payload;
        }
    }

    public final void removeSurfaceCallbacks() {
        SurfaceHolderWrapper holder = this.surfaceHolder;
        if (holder != null) {
            holder.removeCallback(this.componentListener);
            this.surfaceHolder = null;
        }
        this.textureView = null;
    }

    public final void setVideoOutputInternal(Surface surface) {
        this.videoOutput = surface;
    }

    public final void maybeNotifySurfaceSizeChanged(int width, int height) {
        this.surfaceWidth = width;
        // The library compares the new size with the old one and sends listeners a surface size
        // change event when it differs; this stub only records the size and sends nothing.
        this.surfaceHeight = height;
    }

    /** A surface the caller owns becomes the video output; null clears it. */
    public final void setVideoSurface(Surface surface) {
        verifyApplicationThread();
        removeSurfaceCallbacks();
        setVideoOutputInternal(surface);
        maybeNotifySurfaceSizeChanged(surface == null ? 0 : -1, surface == null ? 0 : -1);
    }

    public final void setSurface(Surface surface) {
        setVideoSurface(surface);
    }

    public final void setVideoTextureView(TextureView textureView) {
        verifyApplicationThread();
        removeSurfaceCallbacks();
        // The library registers itself as the view's surface texture listener, so it sees a
        // texture that becomes available or changes size later. This stub reads the view once, so
        // a view that is not yet available leaves the output null.
        this.textureView = textureView;
        SurfaceTexture texture = textureView != null && textureView.isAvailable() ? textureView.getSurfaceTexture() : null;
        if (texture != null) {
            this.ownedSurface = new Surface(texture);
            setVideoOutputInternal(this.ownedSurface);
            maybeNotifySurfaceSizeChanged(textureView.getWidth(), textureView.getHeight());
        } else {
            setVideoOutputInternal(null);
            maybeNotifySurfaceSizeChanged(0, 0);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // The callback methods are reached only if some caller registers this engine on a holder.
        // No method here adds it as a holder callback, although removeSurfaceCallbacks removes it.
        setVideoOutputInternal(holder.getSurface());
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        maybeNotifySurfaceSizeChanged(width, height);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        setVideoOutputInternal(null);
        maybeNotifySurfaceSizeChanged(0, 0);
    }
}
