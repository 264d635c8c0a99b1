/*
 * Owns one playback engine at a time for a player screen. It builds the engine with buffer,
 * renderer, network and track-selection settings, opens streams into it, and tears it down on
 * dispose or rebuild. Each stream open goes through openStream, which resets the per-stream
 * counters and flags in the public fields before handing a media item to the engine. On playback
 * failure, onAudioFallback and onVideoFallback step through numbered tiers that restart, rebuild
 * or degrade the engine, and rebuildPlayer carries the video tier across the rebuild so the tiers
 * keep climbing. Transports that fail in auto mode are remembered in shared preferences and read
 * back by configure before the first engine is built.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.WindowManager;

import com.dorromex.dorromex.player.NativePlayerActivity;

import io.sentry.SentryLevel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class ExoPlayerManager {
    /**
     * Cleared to null on every openStream and clearPlaylist call.
     */
    public String pendingMessage;
    /**
     * The rejected* fields describe a video format that could not be played. currentVideoMime
     * prefers the MIME here over the engine's live format, and buildDiagnostics and
     * buildAnalyticsTags report them. openStream resets all four.
     */
    public String rejectedVideoMime;
    public String rejectedVideoCodec;
    public int rejectedWidth;
    public int rejectedHeight;
    /**
     * Current audio fallback step. openStream resets it to 0 and onAudioFallback raises it by one
     * per call: 1 to 3 choose a recovery action and anything above 3 marks audio as exhausted. The
     * value also goes into analytics tags and diagnostics.
     */
    public int audioTier;
    public int stallCount;
    public int videoTier;
    /**
     * Copied from createPlayer's disableTunneling argument. While it is true, computeTunneling
     * returns false whatever the tunneling setting says.
     */
    public boolean tunnelingDisabled;
    public boolean softwareVideo;
    public boolean stereoForced;
    public boolean softwareAudio;
    public int audioFallbackAttempts;
    /**
     * Once true, onAudioFallback returns at once. openStream clears it and re-enables track type
     * 1, which the exhausted tier had disabled.
     */
    public boolean audioFallbackExhausted;
    public boolean firstFrameRendered;
    public boolean videoSizeKnown;
    public boolean audioFormatKnown;
    public boolean seekPending;
    public int playbackSpeedIndex;
    public int droppedFrames;
    public long positionUs;
    public long bufferedUs;
    public int videoWidthHint;
    public int videoHeightHint;
    public long durationUs;
    public int renderedFrames;
    public boolean audioSwitched;
    /**
     * Reset on a URL change and by rebuildPlayer.
     */
    public int videoFallbackAttempts;
    public long lastPositionMs;
    public long lastBufferMs;
    /**
     * Null until createPlayer runs and again after dispose, or during an audio rebuild that has
     * been scheduled but has not yet run. Most methods return early while it is null.
     */
    public ExoPlaybackEngine player;
    public boolean surfaceAttached;
    public float playbackRate;
    public boolean forceFrameRateMatching;
    public SurfaceView surfaceView;
    public TextureView textureView;
    /**
     * Handle of the poll runnable that createPlayer posts, kept so cancelPendingPoll can remove it
     * from mainHandler before the engine is released.
     */
    public Runnable pendingPoll;
    /**
     * Set by openStream and read by rebuildPlayer, diagnostics and analytics tags.
     */
    public volatile boolean isLive;
    /**
     * frameRateSet limits setFrameRate to one call per opened stream. openStream clears it.
     * dispose resets the surface rate only when it is set and frameRateReset is not.
     */
    public boolean frameRateSet;
    public boolean frameRateReset;
    /**
     * Set by retryWithRawStream and cleared by openStream. While it is set, buildStats reports the
     * delivery as raw MPEG-TS whatever the URL looks like.
     */
    public boolean rawStreamActive;
    public String currentUrl;
    /**
     * Settings map given to configure. Values are cast to Integer under keys such as "bufferAuto",
     * "maxBufferMs" and "lowLatencyLive", so a value of another type throws ClassCastException.
     */
    public Map playerSettings;
    /**
     * Only non-null when createPlayer used automatic buffering. openStream sets reset or clear
     * flags on it.
     */
    public AdaptiveBandwidthController loadControl;
    public String contentTitle;
    public String contentId;
    public final NativePlayerActivity activity;
    public final NativePlayerActivity hostActivity;
    /**
     * String options parsed from the constructor's JSON. They feed the network interceptor in
     * createPlayer and the header provider in retryWithRawStream.
     */
    public final Map options;
    public final Handler mainHandler;
    public final SharedPreferences prefs;
    public final LazyValue isTvLazy;
    public StreamTrackSelector trackSelector;
    /**
     * tunnelingSetting and passthroughSetting each hold exactly one of "auto", "enabled" or
     * "disabled" once configure has normalized them. In auto mode a learned failure can turn the
     * feature off.
     */
    public String tunnelingSetting;
    public String passthroughSetting;
    /**
     * Tracks the live URL currently being played. Its count goes up and its enabled flag is
     * cleared whenever that URL changes, including a change to or from non-live, where the name
     * becomes null.
     */
    public final Record sourceStateRecord;
    /**
     * Headers from the last openStream. A later open that passes null headers reuses them unless
     * the keep-state bit says otherwise.
     */
    public Map streamHeaders;
    /**
     * Format cache: primary holds the last audio format and secondary the last video format. They
     * are used when the engine has none, and tertiary holds the URL they belong to. openStream
     * clears the formats when the URL changes or state is not kept.
     */
    public final ProxyHolder formatTracker;
    /**
     * Delayed rebuild tasks. tertiary is the set of pending tasks, primary schedules them and
     * secondary is applied to each task still pending when dispose runs.
     */
    public final ProxyHolder deferredTasks;
    /**
     * Decoder names passed, as a copy, into each new engine's renderer options. It is cleared
     * whenever openStream gets a different URL.
     */
    public final LinkedHashSet deniedDecoders;
    /**
     * Lazily computed prefix for the shared-preference keys of learned transports.
     */
    public final LazyValue cacheKeyPrefix;
    /**
     * Long.MIN_VALUE means no seek has been recorded. openStream restores this on a URL change.
     */
    public long lastSeekUs;
    public final PlayerEventListener playerListener;
    public boolean audioReset;
    public boolean videoReset;
    public boolean rendererReset;
    public boolean videoUnsupported;
    public int errorCount;
    public boolean lowLatencyMode;
    public int frameRateTicks;
    public long lastFrameSampleTime;
    public long lastFrameCount;
    public int healthTicks;
    public boolean stallDetected;
    public long lastPosition = Long.MIN_VALUE;
    public long lastRenderedFrames;
    public long halfRateSampleTime;
    public long halfRateFrameCount;
    public int halfRateSamples;
    public boolean liveInfoEnabled;
    public int liveInfoTicks;

    public ExoPlayerManager(NativePlayerActivity activity, NativePlayerActivity hostActivity, String optionsJson) {
        // Shared empty map, used both as the fallback for failed option parsing and as the initial
        // header set.
        Map emptyMap = EmptyMapHolder.EMPTY;
        this.activity = activity;
        this.hostActivity = hostActivity;
        Map parsedOptions;
        try {
            // A null options string parses as an empty object, so no options are set.
            JSONObject json = new JSONObject(optionsJson == null ? "{}" : optionsJson);
            Iterator<String> keys = json.keys();
            ValueSequence keySequence = EnumerationAdapter.asSequence(keys);
            parsedOptions = new LinkedHashMap<>();
            for (Iterator iterator = ((OnceSequence) keySequence).iterator(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                parsedOptions.put(key, json.getString(key));
            }
        } catch (Exception exception) {
            // Any exception while parsing or reading a key discards every option, not only the bad
            // entry.
            parsedOptions = emptyMap;
        }
        this.options = parsedOptions;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Mode 0 is Context.MODE_PRIVATE. This preference file stores learned transport failures
        // and their timestamps.
        this.prefs = this.activity.getSharedPreferences("dorromex_adaptive_transport", 0);
        BooleanSupplier tvCheck = new BooleanSupplier(this, 1);
        this.isTvLazy = new LazyValue(tvCheck);
        StreamTrackSelector selector = new StreamTrackSelector(this.activity);
        SelectionOverrideBuilder builder = selector.buildUpon();
        // Lets the selector choose tracks beyond the reported decoder capabilities when nothing
        // else fits, instead of selecting no track.
        builder.exceedCapabilitiesIfNecessary = true;
        selector.setParameters(new SelectionCommand(builder));
        this.trackSelector = selector;
        // Both settings stay "auto" until configure normalizes the caller's values.
        this.tunnelingSetting = "auto";
        this.passthroughSetting = "auto";
        this.sourceStateRecord = new Record();
        this.streamHeaders = emptyMap;
        this.formatTracker = new ProxyHolder(3, false);
        // The scheduler and the dispose-time handler both wrap this manager. The pending-task set
        // lives in the holder's tertiary slot, which scheduleDelayed and dispose cast to
        // LinkedHashSet.
        this.deferredTasks = new ProxyHolder(new DelayScheduler(0, this), new StateListener(this, 1));
        this.deniedDecoders = new LinkedHashSet<>();
        BooleanSupplier prefixSupplier = new BooleanSupplier(this, 2);
        this.cacheKeyPrefix = new LazyValue(prefixSupplier);
        this.lastSeekUs = Long.MIN_VALUE;
        this.playerListener = new PlayerEventListener(this);
    }

    /**
     * Returns the format's declared frame rate when it is positive. Otherwise, for HEVC video at
     * least 1920 wide, it guesses from the aspect ratio. For example, 3840x1600 gives 2.4, so 24
     * fps, and 1920x1080 gives about 1.78, so 30 fps. Every other case returns 0, which
     * setFrameRate ignores.
     */
    public static float estimateFrameRate(FirstValue format) {
        float frameRate = format.frameRate;
        if (frameRate > 0.0f) {
            return frameRate;
        }

        if (ObjectUtils.areEqual(format.sampleMimeType, "video/hevc")) {
            int width = format.width;
            if (width >= 1920) {
                int height = format.height;
                if (height > 0) {
                    return ((float) width / height) > 2.0f ? 24.0f : 30.0f;
                }
            }
        }

        return 0.0f;
    }

    public static boolean isTimeshiftUrl(String url) {
        return StringUtils.contains(url, "/streaming/timeshift.php", false)
                || StringUtils.contains(url, "/timeshift/", false) && StringMatchers.endsWith(url, ".ts", false)
                && !StringUtils.contains(url, "timeshift.php", false);
    }

    public static void openStream(ExoPlayerManager manager, String url, Map headers, boolean live, long startPositionMs,
            ArrayList subtitleConfigs, long clipStartMs, int defaults) {
        // defaults is a bit mask that replaces arguments. 8 zeroes the start position, 0x10 drops
        // the subtitle list, 0x20 turns keepState off and 0x40 zeroes the clip start.
        // rebuildPlayer passes 88, which is 8|0x10|0x40, so the stream starts at 0, keeps the
        // previous subtitles and headers, and is not clipped.
        if ((defaults & 8) != 0) {
            startPositionMs = 0L;
        }
        ArrayList subtitles = (defaults & 0x10) != 0 ? null : subtitleConfigs;
        // Callers that leave this default bit unset keep the previous headers and formats
        boolean keepState = (defaults & 0x20) == 0;
        if ((defaults & 0x40) != 0) {
            clipStartMs = 0L;
        }
        Collection subtitleSource = EmptyListHolder.EMPTY;
        ExoPlaybackEngine engine = manager.player;
        // Does nothing without an engine, so configure or createPlayer must come first.
        if (engine == null) {
            return;
        }
        // Explicit headers win. With null headers, the previous stream's headers are kept when
        // keepState is true and none are sent otherwise. parseUrl may also move header data out of
        // the URL into the returned map.
        ParsedUrl parsed = UrlHeaders.parseUrl(url,
                headers == null ? keepState ? manager.streamHeaders : EmptyMapHolder.EMPTY : headers);
        String resolvedUrl = parsed.url;
        if (StringMatchers.startsWith(resolvedUrl, "/", false)) {
            resolvedUrl = Uri.fromFile(new File(resolvedUrl)).toString();
        }
        manager.streamHeaders = parsed.headers;
        // Compared against the previous URL before it is overwritten. sameUrl decides which
        // counters survive and whether earlier subtitles are reused.
        boolean sameUrl = ObjectUtils.areEqual(manager.currentUrl, resolvedUrl);
        manager.currentUrl = resolvedUrl;
        manager.isLive = live;
        Record record = manager.sourceStateRecord;
        String liveUrl = live ? resolvedUrl : null;
        // The record's name is the URL only for live streams and null otherwise, so switching
        // between live and non-live also counts as a change.
        if (!ObjectUtils.areEqual(record.name, liveUrl)) {
            record.name = liveUrl;
            record.count++;
            record.enabled = false;
        }
        // A new URL without kept state asks the bandwidth controller for a full reset. Otherwise a
        // live open only asks it to clear. Non-live reopens of the same URL leave it alone.
        if (!sameUrl && !keepState) {
            AdaptiveBandwidthController controller = manager.loadControl;
            if (controller != null) {
                controller.pendingReset = true;
            }
        } else if (live) {
            AdaptiveBandwidthController controller = manager.loadControl;
            if (controller != null) {
                controller.pendingClear = true;
            }
        }
        manager.rawStreamActive = false;
        // Per-URL history such as denied decoders, fallback attempts and durations survives a
        // reopen of the same URL, for example during a rebuild. It starts fresh for a new one.
        if (!sameUrl) {
            manager.deniedDecoders.clear();
            manager.audioSwitched = false;
            manager.renderedFrames = 0;
            manager.videoFallbackAttempts = 0;
            manager.lastPositionMs = 0L;
            manager.lastBufferMs = 0L;
            manager.lastSeekUs = Long.MIN_VALUE;
            manager.durationUs = 0L;
        }
        manager.audioFallbackAttempts = 0;
        // The exhausted audio tier disabled track type 1 on the engine, so it is re-enabled here
        // before the flag is cleared. Otherwise the new stream would play without that track type.
        if (manager.audioFallbackExhausted) {
            SelectionCommand audioParams = (SelectionCommand) engine.getTrackSelectionParameters();
            SelectionOverrideBuilder audioBuilder = new SelectionOverrideBuilder(audioParams);
            audioBuilder.setTrackTypeDisabled(1, false);
            engine.setTrackSelectionParameters(audioBuilder.build());
        }
        manager.audioFallbackExhausted = false;
        manager.errorCount = 0;
        manager.audioReset = false;
        manager.videoReset = false;
        manager.rendererReset = false;
        manager.videoUnsupported = false;
        manager.audioTier = 0;
        manager.stallCount = 0;
        manager.videoTier = 0;
        ProxyHolder tracker = manager.formatTracker;
        // The cached formats are kept only when state is kept and the URL matches the one they
        // were recorded for.
        if (!keepState || !ObjectUtils.areEqual((String) tracker.tertiary, resolvedUrl)) {
            tracker.primary = null;
            tracker.secondary = null;
        }
        tracker.tertiary = resolvedUrl;
        manager.rejectedVideoMime = null;
        manager.rejectedVideoCodec = null;
        manager.rejectedWidth = 0;
        manager.rejectedHeight = 0;
        manager.firstFrameRendered = false;
        manager.videoSizeKnown = false;
        manager.audioFormatKnown = false;
        manager.seekPending = false;
        manager.playbackSpeedIndex = 0;
        manager.frameRateSet = false;
        manager.frameRateReset = false;
        manager.playbackRate = 0.0f;
        manager.positionUs = 0L;
        manager.bufferedUs = 0L;
        manager.droppedFrames = 0;
        FrozenList previousSubtitles = null;
        manager.pendingMessage = null;
        // computeTunneling also pushes a changed tunneling flag into the track selector, so it
        // must run before the media item is set. The returned value is only logged.
        boolean tunneling = manager.computeTunneling();
        // With no subtitle list given and the same URL, the subtitle configurations of the current
        // media item carry over. A different URL with no list gets none.
        if (subtitles == null) {
            if (sameUrl) {
                PlaybackItem currentItem = engine.getCurrentMediaItem();
                if (currentItem != null) {
                    MediaTrackSet localConfiguration = currentItem.localConfiguration;
                    if (localConfiguration != null) {
                        previousSubtitles = localConfiguration.formats;
                    }
                }
                if (previousSubtitles != null) {
                    subtitleSource = previousSubtitles;
                }
            }
        } else {
            subtitleSource = subtitles;
        }
        PlaybackItemBuilder itemBuilder = new PlaybackItemBuilder();
        itemBuilder.uri = Uri.parse(resolvedUrl);
        itemBuilder.subtitleConfigurations = FrozenList.copyOf(subtitleSource);
        // Clipping is applied only for a positive clip start. It is converted to microseconds,
        // counted relative to the live window, and the argument check rejects a negative result.
        if (clipStartMs > 0L) {
            ClippingBuilder clipping = new ClippingBuilder();
            long clipStartUs = ArrayUtil.msToUs(clipStartMs);
            Checks.checkArgument(clipStartUs >= 0L);
            clipping.startPositionUs = clipStartUs;
            clipping.relativeToLiveWindow = true;
            itemBuilder.clippingConfiguration = new ClippingSettings(clipping).buildUpon();
        }
        if (live) {
            itemBuilder.liveConfiguration = manager.buildLiveConfig().buildUpon();
        }
        // A positive start position goes through setMediaSourcesInternal so playback begins there.
        // Otherwise setMediaItem starts from the default position.
        if (startPositionMs > 0L) {
            FrozenArrayList items = FrozenList.of(itemBuilder.build());
            engine.verifyApplicationThread();
            ArrayList mediaSources = engine.createMediaSources(items);
            engine.verifyApplicationThread();
            engine.setMediaSourcesInternal(mediaSources, 0, startPositionMs, false);
        } else {
            engine.setMediaItem(itemBuilder.build());
        }
        // Playback begins as soon as the engine is ready, without a separate play call.
        engine.prepare();
        engine.setPlayWhenReady(true);
        Log.i("ExoPlayerManager", "Opening (live=" + live + ", tunneling=" + tunneling + ", swVideo="
                + manager.softwareVideo + "): " + resolvedUrl);
    }

    /**
     * Runs action after 500 ms through the deferred-task scheduler. The task is added to the
     * pending set first, so a dispose during the wait can still hand it to the dispose-time
     * handler.
     */
    public static void scheduleDelayed(ExoPlayerManager manager, Action action) {
        ProxyHolder tasks = manager.deferredTasks;
        DeferredTask task = new DeferredTask(tasks, 9, action);
        ((LinkedHashSet) tasks.tertiary).add(task);
        ((DelayScheduler) tasks.primary).invoke(task, 500L);
    }

    /**
     * Releases an engine by hand. It detaches video output, stops playback, asks the playback
     * thread to release, drops listeners, locks, volume receivers and the owned surface, then
     * masks the state as idle. A null engine is ignored, and callers set their own reference to
     * null afterwards.
     */
    public static void releasePlayer(ExoPlaybackEngine engine) {
        if (engine != null) {
            engine.verifyApplicationThread();
            // The surface is detached and a 0x0 size reported before stop, so no frames go to a
            // surface that is about to go away.
            engine.removeSurfaceCallbacks();
            engine.setVideoOutputInternal(null);
            engine.maybeNotifySurfaceSizeChanged(0, 0);
            engine.stop();
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(engine))).append(" [AndroidXMedia3/1.11.1] [")
                    .append(ArrayUtil.deviceDebugInfo).append("] [");
            String modules;
            synchronized (LibraryRegistry.class) {
                modules = LibraryRegistry.registeredModules;
            }
            PlayerLog.info("ExoPlayerImpl", builder.append(modules).append("]").toString());
            engine.verifyApplicationThread();
            engine.audioBecomingNoisyManager.setEnabled(false);
            engine.wakeLockManager.setStayAwake(false);
            engine.wifiLockManager.setStayAwake(false);
            VolumeListener volumeListener = engine.deviceVolumeListener;
            if (volumeListener != null && Build.VERSION.SDK_INT >= 34) {
                volumeListener.release();
            }
            VolumeTracker volumeTracker = engine.streamVolumeManager;
            volumeTracker.pendingUpdates.cancel();
            volumeTracker.registry.unregister(volumeTracker.receiver);
            InternalPlayer internal = engine.internalPlayer;
            boolean released;
            // Message 7 asks the playback thread to release, and the call waits up to 500 ms for
            // confirmation. If the thread is already released or dead, the release counts as done
            // and no wait happens.
            if (!internal.released && internal.playbackLooper.getThread().isAlive()) {
                internal.released = true;
                ReleaseSignal signal = new ReleaseSignal(0);
                internal.handler.obtainMessage(7, signal).sendToTarget();
                released = signal.blockFor(500L);
            } else {
                released = true;
            }
            // A release that timed out is reported to listeners as event 10 before they are
            // released.
            if (!released) {
                engine.listeners.sendEvent(10, new ListenerEvent(7));
            }
            engine.listeners.release();
            engine.playbackInfoUpdateHandler.removeAllMessages();
            engine.bandwidthMeter.removeEventListener(engine.analyticsCollector);
            PlaybackSnapshot info = engine.playbackInfo;
            // A snapshot taken while sleeping for offload has its position estimated first, so the
            // idle state keeps an up-to-date position.
            if (info.sleepingForOffload) {
                info = info.copyWithEstimatedPosition();
                engine.playbackInfo = info;
            }
            // State 1 is the idle state. The buffered position is then pinned to the current
            // position and the total buffered duration set to 0, so no stale buffer survives.
            PlaybackSnapshot idleInfo = ExoPlaybackEngine.maskPlaybackState(info, 1);
            engine.playbackInfo = idleInfo;
            PlaybackSnapshot resetInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId);
            engine.playbackInfo = resetInfo;
            resetInfo.bufferedPositionUs = resetInfo.positionUs;
            engine.playbackInfo.totalBufferedDurationUs = 0L;
            AnalyticsDispatcher analytics = engine.analyticsCollector;
            MessageHandler analyticsHandler = analytics.handler;
            analyticsHandler.post(new CollectorTask(14, analytics));
            engine.removeSurfaceCallbacks();
            // Only a surface the engine created itself is released here. A surface from a
            // SurfaceView stays with its view.
            Surface surface = engine.ownedSurface;
            if (surface != null) {
                surface.release();
                engine.ownedSurface = null;
            }
            engine.playerReleased = true;
            // For a non-empty timeline, the check message reports the period UID, timeline class
            // and period count when the current period is no longer in its timeline.
            if (!engine.playbackInfo.timeline.isEmpty()) {
                PlaybackSnapshot current = engine.playbackInfo;
                boolean periodFound = current.timeline.getIndexOfPeriod(current.periodId.periodUid) != -1;
                Object[] formatArgs = new Object[3];
                PlaybackSnapshot latest = engine.playbackInfo;
                formatArgs[0] = latest.periodId.periodUid;
                formatArgs[1] = latest.timeline.getClass().getName();
                formatArgs[2] = engine.playbackInfo.timeline.getPeriodCount();
                Checks.checkStateMessage(String.format(Locale.US,
                        "periodUid %s not found in timeline %s with size %d", formatArgs), periodFound);
            }
        }
    }

    /**
     * flags bit 1 drops the format and bit 2 forces showErrorUi to true. onVideoFallback passes
     * flags 1, so the format becomes null and showErrorUi is kept.
     */
    public static void onVideoFallbackDefaults(ExoPlayerManager manager, FirstValue fmt, boolean showErrorUi, int flags) {
        manager.onVideoFallback((flags & 1) != 0 ? null : fmt, (flags & 2) != 0 ? true : showErrorUi);
    }

    public final void selectAudioTrack(int groupIndex) {
        ExoPlaybackEngine engine = player;
        if (engine == null) {
            return;
        }
        engine.verifyApplicationThread();
        // groupIndex counts only groups of type 1 in the current selection result. For example,
        // index 1 picks the second such group, however many other groups come before it. An index
        // past the end does nothing.
        FrozenListIterator iterator = ((TrackGroupList) engine.playbackInfo.trackSelectorResult.tracks).groups.listIterator(0);
        int audioCounter = 0;
        while (iterator.hasNext()) {
            TrackGroupInfoEntry track = (TrackGroupInfoEntry) iterator.next();
            if (track.mediaTrackGroup.type == 1) {
                if (audioCounter == groupIndex) {
                    // If the first track of the chosen group is unsupported, the host gets a
                    // posted RetryAction with the codec label, and the override is still applied
                    // below.
                    if (track.length > 0 && !track.isTrackSupported(0)) {
                        StreamFormat format = track.getTrackFormat(0);
                        String sampleMimeType = format.sampleMimeType;
                        String sampleCodec;
                        if (sampleMimeType != null) {
                            // A label such as "audio/eac3" becomes "EAC3". With no MIME type the
                            // codecs string is used instead.
                            sampleCodec = StringUtils.removePrefix(sampleMimeType, "audio/").toUpperCase(Locale.ROOT);
                        } else {
                            sampleCodec = format.codecs;
                        }
                        Log.w("ExoPlayerManager", "User forced unsupported audio track (" + sampleCodec + ") \u2014 notifying UI");
                        Log.w("NativePlayerActivity", "User forced unsupported audio track (" + sampleCodec + ") \u2014 fallback will try alternatives");
                        NativePlayerActivity hostActivity = this.hostActivity;
                        hostActivity.mainHandler.post(new RetryAction(sampleCodec, hostActivity, 1));
                    }
                    SelectionCommand current = (SelectionCommand) engine.getTrackSelectionParameters();
                    SelectionOverrideBuilder builder = new SelectionOverrideBuilder(current);
                    // The override pins track 0 of the group, added on top of the current
                    // parameters rather than replacing them.
                    builder.addOverride(new TrackOverride(track.mediaTrackGroup, 0));
                    engine.setTrackSelectionParameters(builder.build());
                    return;
                }
                audioCounter++;
            }
        }
    }

    public final void setContentInfo(String title, String id) {
        this.contentTitle = title;
        this.contentId = id;
    }

    public final void setSubtitleLanguage(String language) {
        StreamTrackSelector selector = trackSelector;
        SelectionOverrideBuilder builder = selector.buildUpon();
        String lang;
        // null and "no" both become an empty preferred language. With undetermined languages also
        // turned off, no language preference is set.
        if (language != null) {
            lang = language.equals("no") ? null : language;
            if (lang == null) {
                lang = "";
            }
        } else {
            lang = "";
        }
        builder.preferredTextLanguages = ListBuilder.normalizeLanguageCodes(new String[]{lang});
        builder.selectUndeterminedTextLanguage = false;
        SelectionCommand newParams = new SelectionCommand(builder);
        selector.setParameters(newParams);
    }

    public final void selectTextTrack(int groupIndex) {
        ExoPlaybackEngine engine = player;
        if (engine == null) {
            return;
        }
        // A negative index disables track type 3 altogether and returns without touching
        // overrides.
        if (groupIndex < 0) {
            SelectionCommand current = (SelectionCommand) engine.getTrackSelectionParameters();
            SelectionOverrideBuilder builder = new SelectionOverrideBuilder(current);
            builder.setTrackTypeDisabled(3, true);
            engine.setTrackSelectionParameters(builder.build());
            return;
        }
        // Type 3 is re-enabled before the group is searched. An index with no matching group still
        // leaves the type enabled, only without an override.
        SelectionCommand current = (SelectionCommand) engine.getTrackSelectionParameters();
        SelectionOverrideBuilder builder = new SelectionOverrideBuilder(current);
        builder.setTrackTypeDisabled(3, false);
        engine.setTrackSelectionParameters(builder.build());
        engine.verifyApplicationThread();
        FrozenListIterator iterator = ((TrackGroupList) engine.playbackInfo.trackSelectorResult.tracks).groups.listIterator(0);
        int textCounter = 0;
        while (iterator.hasNext()) {
            TrackGroupInfoEntry track = (TrackGroupInfoEntry) iterator.next();
            if (track.mediaTrackGroup.type == 3) {
                if (textCounter == groupIndex) {
                    // The parameters are read again here because they were just changed above.
                    // Building from the older copy would undo the re-enable.
                    SelectionCommand latest = (SelectionCommand) engine.getTrackSelectionParameters();
                    SelectionOverrideBuilder selector = new SelectionOverrideBuilder(latest);
                    selector.addOverride(new TrackOverride(track.mediaTrackGroup, 0));
                    engine.setTrackSelectionParameters(selector.build());
                    return;
                }
                textCounter++;
            }
        }
    }

    /**
     * Stops the engine, removes every media source holder in a masked update that mirrors the
     * engine's own removal, and clears pendingMessage. Without an engine only pendingMessage
     * changes.
     */
    public final void clearPlaylist() {
        ExoPlaybackEngine current = player;
        if (current != null) {
            current.stop();
        }
        ExoPlaybackEngine engine = player;
        if (engine != null) {
            ArrayList holders = engine.mediaSourceHolderSnapshots;
            engine.verifyApplicationThread();
            int size = holders.size();
            // removeCount always equals the list size, so every holder is removed. An empty list
            // skips the update.
            int removeCount = Math.min(Integer.MAX_VALUE, size);
            if (size > 0 && removeCount != 0) {
                PlaybackSnapshot oldInfo = engine.playbackInfo;
                int currentIndex = engine.getCurrentWindowIndexInternal(oldInfo);
                long contentPositionMs = engine.getContentPositionInternal(oldInfo);
                MediaTimeline oldTimeline = oldInfo.timeline;
                // Counts an operation that the playback thread will acknowledge, so masked state
                // is kept until the acknowledgement arrives.
                engine.pendingOperationAcks++;
                for (int i = removeCount - 1; i >= 0; i--) {
                    holders.remove(i);
                }
                ShuffleState shuffle = engine.shuffleOrder;
                // Shuffle entries below removeCount are dropped and the remaining non-negative
                // entries are shifted down by removeCount. For example, [3,1,0,2] with removeCount
                // 2 becomes [1,0].
                int[] shuffled = shuffle.shuffled;
                int[] newShuffled = new int[shuffled.length - removeCount];
                int removed = 0;
                for (int i = 0; i < shuffled.length; i++) {
                    int value = shuffled[i];
                    if (value >= 0 && value < removeCount) {
                        removed++;
                    } else {
                        int targetIndex = i - removed;
                        if (value >= 0) {
                            value -= removeCount;
                        }
                        newShuffled[targetIndex] = value;
                    }
                }
                // The new shuffle order is seeded from the old one's random source, so later
                // shuffles stay reproducible from it.
                engine.shuffleOrder = new ShuffleState(newShuffled, new Random(shuffle.random.nextLong()));
                CombinedTimeline newTimeline = new CombinedTimeline(holders, engine.shuffleOrder);
                boolean oldEmpty = oldTimeline.isEmpty();
                long timeUnset = -9223372036854775807L;
                Pair position;
                // When both timelines have content, the old period position is kept if its period
                // survives. Otherwise it moves to the default position of the next resolvable
                // window, or to no window when there is none. The time-unset sentinel used here is
                // Long.MIN_VALUE + 1.
                if (!oldEmpty && !newTimeline.isEmpty()) {
                    position = oldTimeline.getPeriodPositionUs(engine.window, engine.period, currentIndex,
                            ArrayUtil.msToUs(contentPositionMs));
                    Object periodUid = position.first;
                    if (newTimeline.getIndexOfPeriod(periodUid) == -1) {
                        int nextIndex = InternalPlayer.resolveSubsequentPeriod(engine.window, engine.period, 0, false,
                                periodUid, oldTimeline, newTimeline);
                        if (nextIndex != -1) {
                            TimelineWindow window = engine.window;
                            newTimeline.getWindow(nextIndex, window, 0L);
                            position = engine.maskWindowPositionMsOrGetPeriodPositionUs(newTimeline, nextIndex,
                                    ArrayUtil.usToMs(window.defaultPositionUs));
                        } else {
                            position = engine.maskWindowPositionMsOrGetPeriodPositionUs(newTimeline, -1,
                                    -9223372036854775807L);
                        }
                    }
                } else {
                    boolean becameEmpty = !oldTimeline.isEmpty() && newTimeline.isEmpty();
                    position = engine.maskWindowPositionMsOrGetPeriodPositionUs(newTimeline,
                            becameEmpty ? -1 : currentIndex, !becameEmpty ? contentPositionMs : timeUnset);
                }
                PlaybackSnapshot newInfo = engine.maskTimelineAndPosition(oldInfo, newTimeline, position);
                int playbackState = newInfo.playbackState;
                // If the current window was removed while playing or buffering and no later period
                // can be found, the masked state becomes 4, the ended state.
                if (playbackState != 1 && playbackState != 4 && currentIndex >= 0 && currentIndex < removeCount) {
                    Object oldPeriodUid = oldInfo.periodId.periodUid;
                    if (InternalPlayer.resolveSubsequentPeriod(engine.window, engine.period, 0, false, oldPeriodUid,
                            oldTimeline, newTimeline) == -1) {
                        newInfo = ExoPlaybackEngine.maskPlaybackState(newInfo, 4);
                    }
                }
                InternalPlayer internal = engine.internalPlayer;
                ShuffleState shuffleOrder = engine.shuffleOrder;
                MessageHandler handler = internal.handler;
                PendingMessage message = MessageHandler.obtainPending();
                // Message 20 carries the range 0..removeCount and the new shuffle order to the
                // playback thread, which removes the sources there.
                message.message = handler.androidHandler.obtainMessage(20, 0, removeCount, shuffleOrder);
                message.sendToTarget();
                engine.updatePlaybackInfo(newInfo, 0,
                        !newInfo.periodId.periodUid.equals(engine.playbackInfo.periodId.periodUid), 4,
                        engine.getCurrentPositionUsInternal(newInfo), -1);
            }
        }
        pendingMessage = null;
    }

    /**
     * Safe to call twice: after the first call pendingPoll is null, and the second call only sets
     * it to null again.
     */
    public final void cancelPendingPoll() {
        Runnable poll = pendingPoll;
        if (poll != null) {
            mainHandler.removeCallbacks(poll);
        }
        pendingPoll = null;
    }

    public final boolean computeTunneling() {
        // Tunneling needs a SurfaceView output, so it is never on with a TextureView. Otherwise it
        // is off when disabled by argument or setting, forced on by "enabled", and in "auto" on
        // only when isTv() is true.
        boolean enabled = textureView == null && !tunnelingDisabled
                && !ObjectUtils.areEqual(tunnelingSetting, "disabled")
                && (ObjectUtils.areEqual(tunnelingSetting, "enabled") || isTv());
        StreamTrackSelector selector = trackSelector;
        // The selector is only updated, and the change logged, when the flag actually changes.
        if (selector.parameters.tunnelingEnabled != enabled) {
            SelectionOverrideBuilder builder = selector.buildUpon();
            builder.tunnelingEnabled = enabled;
            selector.setParameters(new SelectionCommand(builder));
            String rendererLabel = textureView != null ? "texture" : "surface";
            Log.i("ExoPlayerManager", "Video output=" + rendererLabel + ", tunneling=" + enabled);
        }
        return enabled;
    }

    /**
     * Returns the first MIME found, in this order: a rejected video MIME, the engine's current
     * video format, then the cached video format. Without any of these it returns null.
     */
    public final String currentVideoMime() {
        String mime = rejectedVideoMime;
        if (mime != null) {
            return mime;
        }

        StreamFormat format;
        ExoPlaybackEngine engine = player;
        if (engine != null) {
            engine.verifyApplicationThread();
            StreamFormat actualFormat = engine.videoFormat;
            format = actualFormat != null ? actualFormat : (StreamFormat) formatTracker.secondary;
        } else {
            format = (StreamFormat) formatTracker.secondary;
        }

        if (format != null) {
            return format.sampleMimeType;
        }
        return null;
    }

    /**
     * Keys are "<prefix>_<id>" for the flag and "<prefix>_<id>_at" for the time it was learned. An
     * entry with a missing time, or one older than the window, is deleted and reported as not
     * learned. So an entry learned 15 days ago returns false and is cleared.
     */
    public final boolean isTransportLearned(String transportId) {
        String key = cacheKeyPrefixValue() + "_" + transportId;
        if (prefs.getLong(key, 0L) <= 0) return false;
        long learnedAt = prefs.getLong(cacheKeyPrefixValue() + "_" + transportId + "_at", 0L);
        // Learned entries expire after 14 days
        if (learnedAt <= 0 || System.currentTimeMillis() - learnedAt > 1209600000L) {
            prefs.edit().remove(cacheKeyPrefixValue() + "_" + transportId).remove(cacheKeyPrefixValue() + "_" + transportId + "_at").apply();
            return false;
        }
        return true;
    }

    public final void setFrameRate(float frameRate) {
        // Only the first positive rate per stream is applied. openStream clears frameRateSet, so
        // the next stream can set its own rate.
        if (frameRateSet || frameRate <= 0.0f) {
            return;
        }

        SurfaceView sv = surfaceView;
        if (sv == null) {
            return;
        }

        SurfaceHolder holder = sv.getHolder();
        if (holder == null) {
            return;
        }

        Surface surface = holder.getSurface();
        if (surface == null || !surface.isValid()) {
            return;
        }

        // Surface.setFrameRate needs API 30. On older devices nothing changes and frameRateSet
        // stays false, so a later call tries again.
        if (Build.VERSION.SDK_INT >= 30) {
            Float displayRate = getRefreshRate();
            // The three-argument form, with change strategy 1, needs API 31. Without it, or when
            // matching is not forced, the call uses the seamless-only form. Compatibility 1 marks
            // the rate as that of fixed-rate source video.
            boolean shouldUseAlways = forceFrameRateMatching && Build.VERSION.SDK_INT >= 31;
            if (shouldUseAlways) {
                surface.setFrameRate(frameRate, 1, 1);
            } else {
                surface.setFrameRate(frameRate, 1);
            }
            frameRateSet = true;
            frameRateReset = false;
            String strategy = shouldUseAlways ? "ALWAYS" : "SEAMLESS";
            Log.i("ExoPlayerManager", "Surface frame rate set to " + frameRate + "fps (display before: " + displayRate + "Hz, strategy=" + strategy + ", forceFrameRateMatching=" + forceFrameRateMatching + ")");
            // A follow-up action with the same rate runs 1.5 s later on the main thread.
            VideoRetryAction retryAction = new VideoRetryAction(this, frameRate, 0);
            mainHandler.postDelayed(retryAction, 1500L);
        }
    }

    public final void attachVideoSurface() {
        // A TextureView takes priority. The SurfaceView path is used only when no TextureView is
        // set, and does nothing when neither view exists.
        if (textureView != null) {
            ExoPlaybackEngine engine = player;
            if (engine != null) {
                engine.setVideoTextureView(textureView);
            }
        } else {
            SurfaceView surface = surfaceView;
            if (surface == null) {
                return;
            }

            ExoPlaybackEngine engine = player;
            if (engine != null) {
                SurfaceHolder holder = surface.getHolder();
                Objects.requireNonNull(holder);
                SurfaceHolderWrapper videoSurfaceView = new SurfaceHolderWrapper(holder);
                engine.verifyApplicationThread();
                // Old surface callbacks are removed before the new holder is registered, so the
                // engine only hears about this holder's surface.
                engine.removeSurfaceCallbacks();
                engine.surfaceHolderSurfaceIsVideoOutput = true;
                engine.surfaceHolder = videoSurfaceView;
                videoSurfaceView.addCallback(engine.componentListener);
                Surface validSurface = holder.getSurface();
                // If the surface does not exist yet, the engine gets no output and a 0x0 size. The
                // registered callback lets the engine pick up the surface later.
                if (validSurface != null && validSurface.isValid()) {
                    engine.setVideoOutputInternal(validSurface);
                    Rect frame = holder.getSurfaceFrame();
                    engine.maybeNotifySurfaceSizeChanged(frame.width(), frame.height());
                } else {
                    engine.setVideoOutputInternal(null);
                    engine.maybeNotifySurfaceSizeChanged(0, 0);
                }
            }
        }
    }

    /**
     * Sizes the buffer from memory. The byte target is the smallest of large-heap size times a
     * ratio, 15% of available RAM and a cap, but never below a minimum. TV devices use ratio 0.5,
     * cap 400 MB and minimum 32 MB, others 0.3, 200 MB and 16 MB. If memory info cannot be read,
     * the default byte target and duration cap are returned.
     */
    public final BufferConfig computeBufferSettings(boolean logDetails) {
        int fallbackMaxMs = isTv() ? 60000 : 120000;
        try {
            Object service = activity.getSystemService("activity");
            ActivityManager deviceActivityManager = null;
            if (service instanceof ActivityManager) {
                deviceActivityManager = (ActivityManager) service;
            }

            if (deviceActivityManager == null) {
                return new BufferConfig(33554432, fallbackMaxMs);
            }

            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            deviceActivityManager.getMemoryInfo(memoryInfo);

            double largeHeapMb = deviceActivityManager.getLargeMemoryClass();
            double availableRamMb = memoryInfo.availMem / 1048576.0;
            double totalRamMb = memoryInfo.totalMem / 1048576.0;

            double heapRatio = isTv() ? 0.5 : 0.3;
            double maxTargetMb = isTv() ? 400.0 : 200.0;
            double minTargetMb = isTv() ? 32.0 : 16.0;

            // Example on a TV with a 512 MB heap, 2000 MB available and 4000 MB total: 256, 300
            // and 400 give 256 MB. The duration cap is then min(90000, 90000), so 90 s.
            double basedOnRatio = largeHeapMb * heapRatio;
            double basedOnAvail = availableRamMb * 0.15;
            double targetMb = Math.min(basedOnRatio, Math.min(basedOnAvail, maxTargetMb));
            double finalTargetMb = Math.max(targetMb, minTargetMb);

            int maxDurationMs;
            // On TV, total RAM below 1.5 GB caps duration at 30 s and below 3 GB at 60 s, and low
            // available RAM can lower it further. Other devices always get 120 s.
            if (isTv()) {
                int byTotalRam = totalRamMb < 1536.0 ? 30000 : (totalRamMb < 3072.0 ? 60000 : 90000);
                maxDurationMs = Math.min(byTotalRam, availableRamMb < 384.0 ? 30000 : (availableRamMb < 768.0 ? 45000 : byTotalRam));
            } else {
                maxDurationMs = 120000;
            }

            // The log is written before the low-memory clamp, so on a device under memory pressure
            // it can show more bytes than are returned.
            if (logDetails) {
                Log.i("ExoPlayerManager", "autoBufferSettings: tv=" + isTv() + " heap=" + (int) largeHeapMb + "MB avail=" + (int) availableRamMb + "MB total=" + (int) totalRamMb + "MB -> bytes=" + (int) finalTargetMb + "MB cap=" + maxDurationMs + "ms");
            }

            if (memoryInfo.lowMemory) {
                finalTargetMb = Math.min(finalTargetMb, 8.0);
            }

            // The largest possible target, 400 MB, is 419430400 bytes, so the int conversion
            // cannot overflow.
            int targetBytes = (int) (finalTargetMb * 1024.0 * 1024.0);
            return new BufferConfig(targetBytes, maxDurationMs);
        } catch (Exception e) {
            Log.w("ExoPlayerManager", "autoBufferSettings: RAM read failed, defaulting to bytes=33554432 cap=" + fallbackMaxMs + "ms", e);
            return new BufferConfig(33554432, fallbackMaxMs);
        }
    }

    /**
     * Builds and installs a new engine, replacing the player field without releasing the old
     * engine, so callers release it first. The flags are stored on the manager and passed to the
     * renderer options. The method also sets up HTTP, extractors, load control, live speed, audio,
     * wake and a 250 ms poll.
     */
    public final void createPlayer(Map params, boolean softwareAudio, boolean disablePassthrough, boolean disableTunneling, boolean softwareVideo, boolean forceStereo) {
        Integer targetBufferBytes = 144179200;
        this.tunnelingDisabled = disableTunneling;
        this.softwareVideo = softwareVideo;
        this.stereoForced = forceStereo;
        this.softwareAudio = softwareAudio;

        NativePlayerActivity context = activity;
        // The renderer options get a snapshot of the denied decoders, so later additions only take
        // effect in the next engine.
        Set setCopy = CollectionUtil.copyOf(deniedDecoders);
        String requestedPassthroughMode = passthroughSetting;
        RendererOptions rendererOptions = new RendererOptions(context, softwareAudio, disablePassthrough, softwareVideo, setCopy, requestedPassthroughMode, forceStereo);

        Map options = this.options;
        ThrowableFilter filterFunc = new ThrowableFilter(7);
        // The options map is wrapped as an interceptor and also shared with the caching decoder
        // added as a network interceptor below.
        BoundFunction optionsFunction = new BoundFunction(options, 14, filterFunc);

        ConcurrentHashMap cacheMapCopy = new ConcurrentHashMap<>();
        ExecutorPool pool = AppExecutors.shared.newBuilder();
        pool.addInterceptor(optionsFunction);
        CachingDecoder cachingDecoder = new CachingDecoder(cacheMapCopy, optionsFunction);
        pool.networkInterceptors.add(cachingDecoder);

        HttpClient httpClient = new HttpClient(pool);
        ProxyHolder dataSourceFactory = new ProxyHolder(httpClient);
        // The data source factory keeps a fixed user-agent string in its tertiary slot.
        dataSourceFactory.tertiary = "VLC/3.0.20";

        ListenerWrapper provider = new ListenerWrapper(18, this);
        BoundFunction providerResolver = new BoundFunction(dataSourceFactory, 8, provider);

        boolean hasDvDecoder;
        // The decoder probe runs once per process under a shared lock and caches the result. If
        // the query throws, nothing is cached, so the next createPlayer probes again.
        synchronized (PlayerContext.LOCK) {
            Boolean cached = PlayerContext.cachedDvSupport;
            if (cached != null) {
                hasDvDecoder = cached;
            } else {
                try {
                    MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
                    boolean found = false;
                    for (int i = 0; i < codecInfos.length; i++) {
                        if (!codecInfos[i].isEncoder()) {
                            String[] supportedTypes = codecInfos[i].getSupportedTypes();
                            for (String type : supportedTypes) {
                                if (StringMatchers.equalsIgnoreCase(type, "video/dolby-vision")) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if (found) break;
                    }
                    cached = found;
                    PlayerContext.cachedDvSupport = cached;
                    hasDvDecoder = found;
                } catch (Throwable e) {
                    Log.w("DVRemapExtractors", "Failed to query MediaCodecList", e);
                    hasDvDecoder = false;
                }
            }
        }

        PlayerContext extractorsFactory;
        // Without a decoder for the video/dolby-vision MIME type, the extractor factory is wrapped
        // in a remapping layer that, going by its log line, turns that video into HEVC. With one,
        // the plain factory is used.
        if (hasDvDecoder) {
            Log.i("ExoPlayerManager", "Device has DV decoder \u2014 keeping native DV pipeline");
            extractorsFactory = new PlayerContext(26);
        } else {
            Log.i("ExoPlayerManager", "Device has no DV decoder \u2014 enabling DV \u2192 HEVC remap");
            PlayerContext dvRemapFactory = new PlayerContext(26);
            extractorsFactory = new PlayerContext(1, dvRemapFactory);
        }

        CompositeFactory mediaSourceFactory = new CompositeFactory(activity, providerResolver);
        RendererFactory renderersFactory = new RendererFactory(mediaSourceFactory, extractorsFactory);

        boolean autoBuffer = false;
        Integer autoBufferValue;
        // Automatic buffering is on only when "bufferAuto" is the Integer 1.
        if (params != null && (autoBufferValue = (Integer) params.get("bufferAuto")) != null && autoBufferValue == 1) {
            autoBuffer = true;
        }

        BufferConfig bufferSettings = null;
        if (autoBuffer) {
            bufferSettings = computeBufferSettings(true);
        }

        // A byte target of -1 when buffering is not automatic, which the buffer policy takes as
        // having no explicit byte limit.
        int maxBufferBytes = bufferSettings != null ? bufferSettings.targetBytes : -1;
        int maximumBufferMs;
        if (autoBuffer) {
            if (bufferSettings != null) {
                maximumBufferMs = bufferSettings.maxBufferMs;
            } else {
                maximumBufferMs = isTv() ? 90000 : 120000;
            }
        } else {
            // Manual mode reads "maxBufferMs", "minBufferMs", "bufferForPlaybackMs" and
            // "bufferForPlaybackAfterRebufferMs" from params. Missing keys default to 120000,
            // 30000, 2000 and 3000 ms.
            Integer mapValue = (params != null) ? (Integer) params.get("maxBufferMs") : null;
            maximumBufferMs = mapValue != null ? mapValue : 120000;
        }

        int minimumBufferMs;
        if (autoBuffer) {
            minimumBufferMs = 15000;
        } else {
            Integer mapValue = (params != null) ? (Integer) params.get("minBufferMs") : null;
            minimumBufferMs = mapValue != null ? mapValue : 30000;
        }

        int bufferForPlaybackMs;
        if (autoBuffer) {
            Integer mapValue = (params != null) ? (Integer) params.get("bufferForPlaybackMs") : null;
            bufferForPlaybackMs = mapValue != null ? mapValue : 2500;
        } else {
            Integer mapValue = (params != null) ? (Integer) params.get("bufferForPlaybackMs") : null;
            bufferForPlaybackMs = mapValue != null ? mapValue : 2000;
        }

        Integer rebufferVal = (params != null) ? (Integer) params.get("bufferForPlaybackAfterRebufferMs") : null;
        int bufferForPlaybackAfterRebufferMs = rebufferVal != null ? rebufferVal : 3000;

        // The back buffer is kept only on non-TV devices in manual mode: 30 s there, 0 otherwise.
        int backBufferDurationMs = (isTv() || autoBuffer) ? 0 : 30000;

        Object loadControlImpl;
        // Cleared first, so a manual-mode engine never keeps the controller of an earlier
        // automatic one.
        this.loadControl = null;
        if (autoBuffer) {
            BufferAllocator allocator = new BufferAllocator();
            HashMap targetBuffers = new HashMap<>();
            targetBuffers.put(LoadRequest.DEFAULT.id, targetBufferBytes);
            Checks.checkState(!false);
            Checks.checkState(!false);
            BufferPolicy.checkBufferParam(1000, 0, "bufferForPlaybackMs", "0");
            BufferPolicy.checkBufferParam(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            BufferPolicy.checkBufferParam(maximumBufferMs, 1000, "minBufferMs", "bufferForPlaybackMs");
            BufferPolicy.checkBufferParam(maximumBufferMs, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            BufferPolicy.checkBufferParam(maximumBufferMs, maximumBufferMs, "maxBufferMs", "minBufferMs");
            Checks.checkState(!false);
            Checks.checkState(!false);
            Checks.checkState(!false);
            BufferPolicy.checkBufferParam(backBufferDurationMs, 0, "backBufferDurationMs", "0");
            Checks.checkState(!false);

            // In automatic mode the minimum and maximum buffer are both the duration cap, and
            // playback starts after 1 s of data, both initially and after a rebuffer. The adaptive
            // controller then wraps this base policy with the shared allocator.
            BufferPolicy basePolicy = new BufferPolicy(allocator, maximumBufferMs, maximumBufferMs, maximumBufferMs, maximumBufferMs, 1000, 1000, 1000, 1000, maxBufferBytes, false, backBufferDurationMs, true, targetBuffers);
            BooleanSupplier preloadCheck = new BooleanSupplier(this, 0);
            DispatchAction bandwidthAction = new DispatchAction(this, 4, allocator);
            StateListener postLoad = new StateListener(this, 0);
            AdaptiveBandwidthController controller = new AdaptiveBandwidthController(basePolicy, allocator, maxBufferBytes, maximumBufferMs, preloadCheck, bandwidthAction, postLoad);
            this.loadControl = controller;
            loadControlImpl = controller;
        } else {
            HashMap targetBuffers = new HashMap<>();
            targetBuffers.put(LoadRequest.DEFAULT.id, targetBufferBytes);
            Checks.checkState(!false);
            BufferPolicy.checkBufferParam(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
            BufferPolicy.checkBufferParam(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
            BufferPolicy.checkBufferParam(minimumBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
            BufferPolicy.checkBufferParam(minimumBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            BufferPolicy.checkBufferParam(maximumBufferMs, minimumBufferMs, "maxBufferMs", "minBufferMs");
            Checks.checkState(!false);
            Checks.checkState(!false);
            Checks.checkState(!false);
            BufferPolicy.checkBufferParam(backBufferDurationMs, 0, "backBufferDurationMs", "0");
            Checks.checkState(!false);

            BufferAllocator allocator = new BufferAllocator();
            // Manual mode uses a plain policy with the user's thresholds. The checks above throw
            // if bufferForPlayback exceeds minBufferMs or minBufferMs exceeds maxBufferMs.
            loadControlImpl = new BufferPolicy(allocator, minimumBufferMs, minimumBufferMs, maximumBufferMs, maximumBufferMs, bufferForPlaybackMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, bufferForPlaybackAfterRebufferMs, maxBufferBytes, false, backBufferDurationMs, true, targetBuffers);
        }

        boolean lowLatencyLive = false;
        Integer lowLatencyValue;
        // Stored in lowLatencyMode. buildLiveConfig reads the same key from playerSettings on its
        // own.
        if (params != null && (lowLatencyValue = (Integer) params.get("lowLatencyLive")) != null && lowLatencyValue == 1) {
            lowLatencyLive = true;
        }

        this.lowLatencyMode = lowLatencyLive;
        boolean tvMode = isTv();
        StringBuilder builder = new StringBuilder("Buffer: auto=");
        builder.append(autoBuffer);
        builder.append(", lowLatencyLive=");
        builder.append(lowLatencyLive);
        builder.append(", min=");
        TextBuilders.appendPair(builder, minimumBufferMs, "ms, max=", maximumBufferMs, "ms, playback=");
        TextBuilders.appendPair(builder, bufferForPlaybackMs, "ms, rebuffer=", bufferForPlaybackAfterRebufferMs, "ms, targetBytes=");
        TextBuilders.appendPair(builder, maxBufferBytes, ", backBuffer=", backBufferDurationMs, "ms, isTV=");
        Log.i("ExoPlayerManager", builder.append(tvMode).toString());

        PlayerBuilder playerBuilder = new PlayerBuilder(activity);
        // Each setter is guarded by buildCalled, so once the engine is built below, the builder
        // cannot be changed.
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.renderersFactorySupplier = new ValueSupplier(6, rendererOptions);
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.mediaSourceFactorySupplier = new ValueSupplier(5, renderersFactory);

        StreamTrackSelector selector = trackSelector;
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.trackSelectorSupplier = new ValueSupplier(4, selector);
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.loadControlSupplier = new ValueSupplier(2, loadControlImpl);

        // The live playback-speed control, with target offsets clamped to 20–500 ms, is installed
        // only when the adaptive controller exists, which means only in automatic mode.
        AdaptiveBandwidthController loadControl = this.loadControl;
        if (loadControl != null) {
            long minOffsetUs = ArrayUtil.msToUs(20L);
            long maxOffsetUs = ArrayUtil.msToUs(500L);
            PlaybackRange range = new PlaybackRange(minOffsetUs, maxOffsetUs);
            SwitchThunk hook = new SwitchThunk(5, loadControl);
            CompositeFactory speedControl = new CompositeFactory(range, hook, 11, false);
            Checks.checkState(!playerBuilder.buildCalled);
            playerBuilder.livePlaybackSpeedControl = speedControl;
        }

        BandwidthProvider bandwidthProvider = BandwidthProvider.getSingleton(activity);
        Checks.checkState(!playerBuilder.buildCalled);
        Checks.checkArgument(bandwidthProvider != ClockState.NONE);
        playerBuilder.bandwidthMeterSupplier = new ValueSupplier(3, bandwidthProvider);

        AudioSetting audioSetting = new AudioSetting(3);
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.audioAttributes = audioSetting;
        // The engine manages audio focus and pauses when audio becomes noisy, for example when
        // headphones are unplugged.
        playerBuilder.handleAudioFocus = true;
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.handleAudioBecomingNoisy = true;
        Checks.checkState(!playerBuilder.buildCalled);
        // wakeMode 1 keeps a local wake lock during playback. The release timeout is 1 s.
        playerBuilder.wakeMode = 1;
        playerBuilder.wakeModeSet = true;
        Checks.checkState(!playerBuilder.buildCalled);
        Checks.checkState(!playerBuilder.buildCalled);
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.releaseTimeoutMs = 1000L;
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.maxQueueSize = Integer.MAX_VALUE;
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.maxPendingSize = Integer.MAX_VALUE;
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        ExoPlaybackEngine engine = new ExoPlaybackEngine(playerBuilder);
        engine.verifyApplicationThread();
        // Message 13 with argument 1 switches the playback thread into foreground mode, which
        // keeps its resources when stopped. It is only sent while that thread is alive.
        if (!engine.foregroundMode) {
            engine.foregroundMode = true;
            InternalPlayer internal = engine.internalPlayer;
            MessageHandler handler = internal.handler;
            if (!internal.released && internal.playbackLooper.getThread().isAlive()) {
                PendingMessage message = MessageHandler.obtainPending();
                message.message = handler.androidHandler.obtainMessage(13, 1, 0);
                message.sendToTarget();
            }
        }

        PlayerEventListener listener = this.playerListener;
        ProviderRegistry listeners = engine.listeners;
        listeners.addListener(listener);

        // A fresh position tracker, starting at Long.MIN_VALUE, is sent as message type 7 to the
        // frame metadata listener.
        PositionTracker positionTracker = new PositionTracker();
        positionTracker.lastTimestampUs = Long.MIN_VALUE;
        engine.verifyApplicationThread();
        PendingMessage messageBuilder = engine.createMessageInternal(engine.frameMetadataListener);
        Checks.checkState(!messageBuilder.sent);
        messageBuilder.type = 7;
        Checks.checkState(!messageBuilder.sent);
        messageBuilder.payload = positionTracker;
        messageBuilder.send();

        // The engine is published before the poll is posted, so the first poll, 250 ms later, sees
        // it.
        this.player = engine;
        MultiTaskRunnable runnablePoll = new MultiTaskRunnable(5, this);
        this.pendingPoll = runnablePoll;
        mainHandler.postDelayed(runnablePoll, 250L);

        engine.verifyApplicationThread();
        Log.i("ExoPlayerManager", "ExoPlayer created with " + engine.renderers.length + " renderers");
    }

    public final String buildDiagnostics() {
        ExoPlaybackEngine engine = player;
        // Each format comes from the engine if it has one, falling back to the cached format. With
        // neither, it is reported as "none".
        StreamFormat videoFormat;
        if (engine != null) {
            engine.verifyApplicationThread();
            videoFormat = engine.videoFormat;
            if (videoFormat == null) {
                videoFormat = (StreamFormat) formatTracker.secondary;
            }
        } else {
            videoFormat = (StreamFormat) formatTracker.secondary;
        }

        ExoPlaybackEngine engine2 = player;
        StreamFormat audioFormat;
        if (engine2 != null) {
            engine2.verifyApplicationThread();
            audioFormat = engine2.audioFormat;
            if (audioFormat == null) {
                audioFormat = (StreamFormat) formatTracker.primary;
            }
        } else {
            audioFormat = (StreamFormat) formatTracker.primary;
        }

        ArrayList parts = new ArrayList<>();
        String title = contentTitle;
        if (title != null) parts.add("title=\"" + title + "\"");
        String id = contentId;
        if (id != null) parts.add("contentId=".concat(id));
        parts.add("live=" + isLive);

        String unknownLabel = "?";
        if (videoFormat != null) {
            String mime = videoFormat.sampleMimeType;
            String codecs = videoFormat.codecs;
            String codecLabel = codecs == null ? "?" : codecs;
            int width = videoFormat.width;
            int height = videoFormat.height;
            parts.add(StringBuilders.start("video=", mime, "/", codecLabel, " ").append(width).append("x").append(height).toString());
        } else {
            parts.add("video=none");
        }

        String rejectedMime = rejectedVideoMime;
        if (rejectedMime != null) {
            int width = rejectedWidth;
            int height;
            String size;
            // The size is only added when both dimensions are positive. Otherwise the rejected
            // entry carries no size.
            if (width > 0 && (height = rejectedHeight) > 0) {
                size = TextBuilders.formatPair(width, height, " ", "x");
            } else {
                size = "";
            }
            String rejectedCodec = rejectedVideoCodec;
            parts.add(TextBuilders.concat5("rejectedVideo=", rejectedMime, "/", rejectedCodec == null ? "?" : rejectedCodec, size));
        }

        if (audioFormat != null) {
            String mime = audioFormat.sampleMimeType;
            String codecs = audioFormat.codecs;
            String codecLabel = codecs != null ? codecs : unknownLabel;
            int channels = audioFormat.channelCount;
            parts.add(StringBuilders.start("audio=", mime, "/", codecLabel, " ch=").append(channels).toString());
        } else {
            parts.add("audio=none");
        }

        parts.add("rawStream=" + rawStreamActive);
        parts.add("audioTier=" + audioTier);
        parts.add("videoTier=" + videoTier);

        if (softwareVideo) {
            parts.add("swVideo=true");
        }
        if (stereoForced) {
            parts.add("stereoForced=true");
        }

        parts.add("device=" + Build.MANUFACTURER + "/" + Build.MODEL);
        parts.add("api=" + Build.VERSION.SDK_INT);

        // Joins the parts with ", " into one line for logs and error reports.
        return CollectionUtil.joinToString(parts, ", ", null, null, null, 62);
    }

    public final void configure(Map settings, String tunneling, String passthrough, boolean forceFrameRateMatching) {
        // Only works before the first engine exists. Later calls are ignored, so settings cannot
        // change on a live engine here.
        if (player != null) {
            return;
        }

        Locale rootLocale = Locale.ROOT;
        // Both strings must be non-null. Any value other than "enabled" or "disabled", in any
        // case, becomes "auto".
        String tunnelingLower = tunneling.toLowerCase(rootLocale);
        this.tunnelingSetting = tunnelingLower.equals("enabled") ? "enabled" : (tunnelingLower.equals("disabled") ? "disabled" : "auto");

        String passthroughLower = passthrough.toLowerCase(rootLocale);
        this.passthroughSetting = passthroughLower.equals("enabled") ? "enabled" : (passthroughLower.equals("disabled") ? "disabled" : "auto");

        this.forceFrameRateMatching = forceFrameRateMatching;
        this.playerSettings = settings;

        // Passthrough, and separately tunneling, is turned off when set to "disabled", or when set
        // to "auto" with a still-valid learned failure. For example, "auto" after the passthrough
        // tier of onAudioFallback gives true for 14 days.
        boolean disablePassthrough = passthroughSetting.equals("disabled") || (passthroughSetting.equals("auto") && isTransportLearned("passthrough"));
        boolean disableTunneling = tunnelingSetting.equals("disabled") || (tunnelingSetting.equals("auto") && isTransportLearned("tunneling"));

        // The first engine always starts with hardware audio and video decoding and no forced
        // stereo.
        createPlayer(settings, false, disablePassthrough, disableTunneling, false, false);
    }

    public final void dispose() {
        // The poll is removed first, so it cannot touch the engine while it is being released.
        cancelPendingPoll();

        // A surface rate set earlier is reset to 0 with compatibility 0, which lets the display
        // return to its default mode. This is skipped when the surface is no longer valid.
        if (frameRateSet && !frameRateReset && Build.VERSION.SDK_INT >= 30) {
            SurfaceView sv = surfaceView;
            SurfaceHolder holder = null;
            if (sv != null) {
                holder = sv.getHolder();
            }

            Surface surface = null;
            if (holder != null) {
                surface = holder.getSurface();
            }

            if (surface != null && surface.isValid()) {
                surface.setFrameRate(0.0f, 0);
                frameRateReset = true;
                Log.i("ExoPlayerManager", "Surface frame rate reset to default");
            }
        }

        // Each deferred rebuild still pending is handed to the dispose-time handler, then the set
        // is emptied.
        ProxyHolder deferred = deferredTasks;
        LinkedHashSet set = (LinkedHashSet) deferred.tertiary;
        StateListener func = (StateListener) deferred.secondary;
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            func.invoke(iterator.next());
        }
        set.clear();

        ExoPlaybackEngine engine = player;
        if (engine != null) {
            engine.removeListener(playerListener);
        }

        // releasePlayer ignores a null engine, so dispose can be called again safely.
        releasePlayer(player);
        player = null;

        Log.i("ExoPlayerManager", "ExoPlayer disposed");
    }

    public final String cacheKeyPrefixValue() {
        return (String) cacheKeyPrefix.getValue();
    }

    /**
     * Returns the refresh rate of the activity's display, or null when no display is available or
     * reading it throws. API 30+ uses Context.getDisplay and older versions use the
     * WindowManager's default display.
     */
    public final Float getRefreshRate() {
        Context context = activity;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                Display display = context.getDisplay();
                if (display != null) {
                    return display.getRefreshRate();
                }
            } else {
                Object serviceObject = context.getSystemService("window");
                WindowManager windowManager = null;
                if (serviceObject instanceof WindowManager) {
                    windowManager = (WindowManager) serviceObject;
                }
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        return display.getRefreshRate();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public final PlaybackReport buildStats() {
        ExoPlaybackEngine engine = player;
        if (engine == null) {
            // Without an engine, a report of nulls and zeros is returned.
            return new PlaybackReport(null, null, 0, 0, 0.0f, 0, 0L, null, null, 0, 0, 0, null, null, null, false, 0L,
                    0L, null, false, null, null, 0.0f, null, 0);
        }
        engine.verifyApplicationThread();
        StreamFormat videoFormat = engine.videoFormat;
        engine.verifyApplicationThread();
        StreamFormat audioFormat = engine.audioFormat;
        ColorDetails colorInfo = videoFormat != null ? videoFormat.colorInfo : null;

        String colorSpace;
        if (colorInfo != null) {
            int space = colorInfo.colorSpace;
            // Colour space 1, 2 and 6 map to BT.709, BT.601 and BT.2020. Other values give null.
            colorSpace = space != 1 ? space != 2 ? space != 6 ? null : "BT.2020" : "BT.601" : "BT.709";
        } else {
            colorSpace = null;
        }

        String hdrType;
        if (colorInfo != null) {
            // Transfer 3 is reported as SDR, 6 as HDR10 and 7 as HLG. isHdr below is true only for
            // the last two.
            int transfer = colorInfo.colorTransfer;
            if (transfer == 3) {
                hdrType = "SDR";
            } else if (transfer == 6) {
                hdrType = "HDR10 (ST2084)";
            } else if (transfer == 7) {
                hdrType = "HLG";
            } else {
                hdrType = null;
            }
        } else {
            hdrType = null;
        }

        String colorRange;
        if (colorInfo != null) {
            int range = colorInfo.colorRange;
            // Colour range 1 is Full and 2 is Limited. Other values give null.
            colorRange = range != 1 ? range != 2 ? null : "Limited" : "Full";
        } else {
            colorRange = null;
        }

        boolean isHdr = hdrType != null && !hdrType.equals("SDR");
        long bitrateEstimate = BandwidthProvider.getSingleton(activity).getBitrateEstimate();
        String url = currentUrl;
        // The first match wins: the raw-stream flag, then ".m3u8", ".mpd" and ".ts" in the URL,
        // and anything else is Progressive. So ".../x.m3u8?f=.ts" is HLS.
        String delivery = url == null ? null
                : rawStreamActive ? "Raw MPEG-TS"
                : StringUtils.contains(url, ".m3u8", true) ? "HLS"
                : StringUtils.contains(url, ".mpd", true) ? "DASH"
                : StringUtils.contains(url, ".ts", true) ? "MPEG-TS" : "Progressive";
        String videoCodec = videoFormat != null ? videoFormat.codecs : null;
        String videoMime = videoFormat != null ? videoFormat.sampleMimeType : null;
        engine.verifyApplicationThread();
        int rawWidth = engine.videoSize.width;
        // Unknown video sizes, negative values, are reported as 0.
        int videoWidth = rawWidth < 0 ? 0 : rawWidth;
        engine.verifyApplicationThread();
        int rawHeight = engine.videoSize.height;
        int videoHeight = rawHeight < 0 ? 0 : rawHeight;
        float frameRate = videoFormat != null ? videoFormat.frameRate : 0.0f;
        engine.verifyApplicationThread();
        DecoderStats videoCounters = engine.videoDecoderCounters;
        int droppedVideoFrames = videoCounters != null ? videoCounters.droppedBufferCount : 0;
        engine.verifyApplicationThread();
        DecoderStats videoOffsetCounters = engine.videoDecoderCounters;
        long frameOffsetUs = videoOffsetCounters != null ? videoOffsetCounters.totalProcessingOffsetUs : 0L;
        engine.verifyApplicationThread();
        DecoderStats videoCountCounters = engine.videoDecoderCounters;
        int frameOffsetCount = videoCountCounters != null ? videoCountCounters.processingOffsetCount : 0;
        String audioCodec = audioFormat != null ? audioFormat.codecs : null;
        String audioMime = audioFormat != null ? audioFormat.sampleMimeType : null;
        int channels = audioFormat != null ? audioFormat.channelCount : 0;
        int sampleRate = audioFormat != null ? audioFormat.sampleRate : 0;
        engine.verifyApplicationThread();
        DecoderStats audioCounters = engine.audioDecoderCounters;
        int droppedAudioBuffers = audioCounters != null ? audioCounters.droppedBufferCount : 0;
        long bufferedDuration = engine.getTotalBufferedDuration();
        boolean exhausted = audioFallbackExhausted;
        // Once audio fallback is exhausted, the report shows a mixed decoder label and a false
        // flag next to it.
        String decoderLabel = exhausted ? "MediaCodec (video) + FFmpeg (audio)" : "MediaCodec";
        float rate = this.playbackRate;
        Float refreshRate = getRefreshRate();
        return new PlaybackReport(videoCodec, videoMime, videoWidth, videoHeight, frameRate, droppedVideoFrames,
                frameOffsetUs, audioCodec, audioMime, channels, sampleRate, droppedAudioBuffers, colorSpace, hdrType,
                colorRange, isHdr, bitrateEstimate, bufferedDuration, decoderLabel, !exhausted, url, delivery, rate,
                refreshRate, frameOffsetCount);
    }

    /**
     * Computed once on first use and cached.
     */
    public final boolean isTv() {
        return (Boolean) this.isTvLazy.getValue();
    }

    /**
     * Live playback speed is allowed to rise to 1.04x. In normal mode it may drop to 0.96x. In
     * low-latency mode it never drops below 1.0x and the target and minimum live offsets are 0.
     */
    public final PlaybackSpeed buildLiveConfig() {
        // Reads the flag from playerSettings on each call, not from the lowLatencyMode field.
        Map params = playerSettings;
        boolean lowLatencyLive = false;
        if (params != null) {
            Integer value = (Integer) params.get("lowLatencyLive");
            if (value != null && value == 1) {
                lowLatencyLive = true;
            }
        }

        SpeedBuilder builder = new SpeedBuilder();
        builder.maxPlaybackSpeed = 1.04f;
        builder.minPlaybackSpeed = lowLatencyLive ? 1f : 0.96f;
        if (lowLatencyLive) {
            builder.targetOffsetMs = 0L;
            builder.minOffsetMs = 0L;
        }
        return new PlaybackSpeed(builder);
    }

    public final void retryWithRawStream(String url, long startPositionMs) {
        ExoPlaybackEngine engine = player;
        if (engine == null) {
            return;
        }

        // Set before the engine is reloaded, so buildStats reports the raw delivery from now on.
        // openStream clears it again.
        rawStreamActive = true;
        Log.i("ExoPlayerManager", "Retrying with raw stream DataSource");

        ParsedUrl parsed = UrlHeaders.parseUrl(url, streamHeaders);
        String cleanUrl = parsed.url;
        Map headers = parsed.headers;

        String userAgent = null;
        // A User-Agent header passed with the URL, matched in any case, wins. Otherwise one of two
        // fixed strings is used, chosen by isTimeshiftUrl.
        for (Object item : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (StringMatchers.equalsIgnoreCase((String) entry.getKey(), "User-Agent")) {
                userAgent = (String) entry.getValue();
                break;
            }
        }

        if (userAgent == null) {
            userAgent = isTimeshiftUrl(cleanUrl) ? "TiviMate/5.1.0" : "VLC/3.0.20";
        }

        // Bundles the user agent, the constructor options and the parsed headers for the raw data
        // source.
        ProxyHolder headerProvider = new ProxyHolder(userAgent, options, headers);

        ClippingBuilder clipping = new ClippingBuilder();
        new PolicyHolder();
        List emptyList = Collections.EMPTY_LIST;
        FrozenArrayList emptySubtitles = FrozenArrayList.EMPTY;
        SpeedBuilder speedBuilder = new SpeedBuilder();
        SourceRef sourceRef = SourceRef.EMPTY;

        Uri uri = Uri.parse(cleanUrl);
        // The item is tagged "video/mp2t" so the engine treats the stream as MPEG transport
        // stream. Subtitles, clipping and live settings from the previous item are not carried
        // over.
        MediaTrackSet mediaTracks = uri != null ? new MediaTrackSet(uri, "video/mp2t", null, emptyList, emptySubtitles, -9223372036854775807L) : null;
        PlaybackItem playbackItem = new PlaybackItem(
            "",
            new DefaultStreamHolder(clipping),
            mediaTracks,
            new PlaybackSpeed(speedBuilder),
            ItemMetadata.EMPTY,
            sourceRef
        );

        PlayerContext rawExtractorsFactory = new PlayerContext(26);
        ClassPair rawMediaSourceFactory = new ClassPair(0, rawExtractorsFactory);
        PolicyHolder loadErrorPolicy = new PolicyHolder(8);
        Objects.requireNonNull(playbackItem.localConfiguration);

        DrmProvider drmProvider = DrmProviders.DEFAULT;
        PlaybackSource queuedSource = new PlaybackSource(playbackItem, headerProvider, rawMediaSourceFactory, drmProvider, loadErrorPolicy, null);

        // A positive start position starts the single source there. Otherwise the call uses the
        // time-unset position with resetPosition true, so playback starts from the default
        // position.
        if (startPositionMs > 0) {
            engine.verifyApplicationThread();
            List mediaSources = Collections.singletonList(queuedSource);
            engine.verifyApplicationThread();
            engine.setMediaSourcesInternal(mediaSources, 0, startPositionMs, false);
        } else {
            engine.verifyApplicationThread();
            List mediaSources = Collections.singletonList(queuedSource);
            engine.verifyApplicationThread();
            engine.verifyApplicationThread();
            engine.setMediaSourcesInternal(mediaSources, -1, -9223372036854775807L, true);
        }

        engine.prepare();
        engine.setPlayWhenReady(true);
    }

    public final void togglePlayPause() {
        ExoPlaybackEngine engine = player;
        if (engine == null) return;

        if (engine.getPlayWhenReady()) {
            engine.setPlayWhenReady(false);
        } else {
            engine.setPlayWhenReady(true);
        }
    }

    /**
     * Releases the current engine and builds a new one with tunneling disabled, optionally with
     * software video decoding. It then reattaches the surface, restores the volume and reopens the
     * same URL. Without a current URL it does nothing.
     */
    public final void rebuildPlayer(boolean useSwVideo) {
        String url = currentUrl;
        if (url == null) {
            return;
        }

        ExoPlaybackEngine engine = player;
        // Position and volume are captured before release. Without an engine they default to 0 and
        // full volume.
        long capturedPosition = engine != null ? engine.getCurrentPosition() : 0L;
        float capturedVolume;
        if (engine != null) {
            engine.verifyApplicationThread();
            capturedVolume = engine.volume;
        } else {
            capturedVolume = 1.0f;
        }

        cancelPendingPoll();
        if (engine != null) {
            engine.removeListener(playerListener);
        }

        releasePlayer(engine);
        player = null;

        // A recreated selector, built from the old one, is handed to the new engine.
        trackSelector = SelectorFactory.recreate(activity, trackSelector);
        Map settings = playerSettings;
        boolean audioFallback = softwareAudio;
        // softwareAudio controls both software audio decoding and disabling passthrough. Tunneling
        // is always disabled here and forced stereo is kept.
        createPlayer(settings, audioFallback, audioFallback, true, useSwVideo, stereoForced);

        attachVideoSurface();

        ExoPlaybackEngine rebuilt = player;
        if (rebuilt != null) {
            rebuilt.setVolume(capturedVolume);
        }

        videoFallbackAttempts = 0;
        lastPositionMs = 0;
        lastBufferMs = 0;

        // openStream resets videoTier to 0, so it is restored afterwards and the next
        // onVideoFallback moves on to the following tier instead of starting over.
        int savedTier = videoTier;
        openStream(this, url, null, isLive, 0L, null, 0L, 88);
        videoTier = savedTier;

        // A non-live stream that had advanced gets the captured position back through a task
        // posted 300 ms later. Live streams restart at the live default.
        if (!isLive && capturedPosition > 0) {
            mainHandler.postDelayed(new PlayerTickTask(this, capturedPosition, 1), 300L);
        }
    }

    /**
     * Writes the flag and the current time that isTransportLearned checks. Both are written in one
     * apply, so they are saved together.
     */
    public final void markTransportLearned(String transportId) {
        prefs.edit()
            .putLong(cacheKeyPrefixValue() + "_" + transportId, 1L)
            .putLong(cacheKeyPrefixValue() + "_" + transportId + "_at", System.currentTimeMillis())
            .apply();
        Log.i("ExoPlayerManager", "Auto transport learned: disable " + transportId + " for " + cacheKeyPrefixValue());
    }

    public final void onAudioFallback() {
        ExoPlaybackEngine engine = player;
        if (engine == null) return;

        String url = currentUrl;
        // Returns without effect once exhausted or with no URL. Each call that gets past this
        // check raises audioTier by one, so successive failures walk through the tiers.
        if (url == null || audioFallbackExhausted) return;

        audioFallbackAttempts++;
        audioTier++;

        // Tier 1 keeps the engine. It clears manual overrides, prefers three common audio MIME
        // types and reloads the URL as a plain item.
        if (audioTier == 1) {
            Log.w("ExoPlayerManager", "Audio fallback tier 1: prefer AAC/AC3 audio tracks (clearing manual override)");
            ErrorReporter.addBreadcrumb("audio-fallback", "Tier 1: prefer AAC/AC3, clear override");

            StreamTrackSelector selector = trackSelector;
            SelectionOverrideBuilder builder = selector.buildUpon();
            builder.clearOverrides();
            builder.preferredAudioMimeTypes = FrozenList.copyOfArray(new String[]{"audio/mp4a-latm", "audio/ac3", "audio/mpeg"});
            selector.setParameters(new SelectionCommand(builder));

            engine.stop();

            ClippingBuilder clipping = new ClippingBuilder();
            List emptyListCaptions = Collections.EMPTY_LIST;
            FrozenArrayList emptySubtitles = FrozenArrayList.EMPTY;
            SpeedBuilder speedBuilder = new SpeedBuilder();
            SourceRef emptySrc = SourceRef.EMPTY;

            Uri uri = Uri.parse(url);
            // The bare item has no MIME hint, subtitles or live settings, so those from the
            // original open are not used on this retry.
            MediaTrackSet forcedItem = uri != null ? new MediaTrackSet(uri, null, null, emptyListCaptions, emptySubtitles, -9223372036854775807L) : null;
            engine.setMediaItem(new PlaybackItem("", new DefaultStreamHolder(clipping), forcedItem, new PlaybackSpeed(speedBuilder), ItemMetadata.EMPTY, emptySrc));
            engine.prepare();
            engine.setPlayWhenReady(true);

        } else if (audioTier == 2) {
            // Tier 2 records a passthrough failure when passthrough is in auto mode, so later
            // configure calls start with passthrough off.
            if (ObjectUtils.areEqual(passthroughSetting, "auto")) {
                markTransportLearned("passthrough");
            }
            Log.w("ExoPlayerManager", "Audio fallback tier 2: rebuild player with software audio decode + no passthrough");
            ErrorReporter.addBreadcrumb("audio-fallback", "Tier 2: software audio + no passthrough");

            String streamUrl = currentUrl;
            if (streamUrl != null) {
                ExoPlaybackEngine current = player;
                long audioPos = current != null ? current.getCurrentPosition() : 0L;
                float audioVolume = 1.0f;
                if (current != null) {
                    current.verifyApplicationThread();
                    audioVolume = current.volume;
                }

                cancelPendingPoll();
                if (current != null) {
                    current.removeListener(playerListener);
                }

                releasePlayer(current);
                player = null;

                // The engine is released now and the rebuild runs 500 ms later through
                // scheduleDelayed. Until then player is null and further fallback calls return
                // early. Variant 0 is used here and variant 1 in tier 3.
                ForcedStereoFactory rebuild = new ForcedStereoFactory(this, audioVolume, streamUrl, audioPos, 0);
                scheduleDelayed(this, rebuild);
            }

        } else if (audioTier == 3) {
            Log.w("ExoPlayerManager", "Audio fallback tier 3: rebuild player with stereo downmix (PCM 2.0)");
            ErrorReporter.addBreadcrumb("audio-fallback", "Tier 3: stereo downmix (PCM 2.0)");

            String streamUrl = currentUrl;
            if (streamUrl != null) {
                ExoPlaybackEngine current = player;
                long audioPos = current != null ? current.getCurrentPosition() : 0L;
                float audioVolume = 1.0f;
                if (current != null) {
                    current.verifyApplicationThread();
                    audioVolume = current.volume;
                }

                cancelPendingPoll();
                if (current != null) {
                    current.removeListener(playerListener);
                }

                releasePlayer(current);
                player = null;

                ForcedStereoFactory rebuild = new ForcedStereoFactory(this, audioVolume, streamUrl, audioPos, 1);
                scheduleDelayed(this, rebuild);
            }

        } else {
            // Any tier above 3 marks audio as exhausted and continues video-only: type 1 tracks
            // are disabled, the URL is reloaded and the host is told the codec.
            audioFallbackExhausted = true;

            String codecLabel = null;
            StreamFormat audioFmt = (StreamFormat) formatTracker.primary;
            if (audioFmt != null) {
                String mime = audioFmt.sampleMimeType;
                codecLabel = mime != null ? StringUtils.removePrefix(mime, "audio/").toUpperCase(Locale.ROOT) : audioFmt.codecs;
            }

            Log.e("ExoPlayerManager", "Audio fallback exhausted \u2014 continuing video-only. codec=" + codecLabel + " diag=" + buildDiagnostics());
            String capturedMessage = TextBuilders.concat4("Audio fallback exhausted \u2014 video-only. codec=", codecLabel, " | ", buildDiagnostics());

            ApiResponse tier = new ApiResponse("playback.audio_tier", "4");
            String safeCodec = codecLabel == null ? "unknown" : codecLabel;
            ApiResponse codecPair = new ApiResponse("playback.audio_codec", safeCodec);
            ApiResponse status = new ApiResponse("playback.recovered", "video-only");
            // The extra tags are added last, so their audio_tier "4" and audio_codec values
            // replace the ones computed from the fields.
            LinkedHashMap finalTags = buildAnalyticsTags(tier, codecPair, status);

            ErrorReporter.captureMessage(capturedMessage, finalTags, SentryLevel.INFO, 2);

            // Disabled on the existing engine before the reload, so the reloaded stream plays
            // without type 1 tracks. openStream re-enables them for the next stream.
            SelectionCommand current = (SelectionCommand) engine.getTrackSelectionParameters();
            SelectionOverrideBuilder disabledBuilder = new SelectionOverrideBuilder(current);
            disabledBuilder.setTrackTypeDisabled(1, true);
            engine.setTrackSelectionParameters(disabledBuilder.build());

            engine.stop();

            ClippingBuilder clipping = new ClippingBuilder();
            List emptyListCaptions = Collections.EMPTY_LIST;
            FrozenArrayList emptySubtitles = FrozenArrayList.EMPTY;
            SpeedBuilder speedBuilder = new SpeedBuilder();
            SourceRef emptySrc = SourceRef.EMPTY;

            Uri uri = Uri.parse(url);
            MediaTrackSet forcedItem = uri != null ? new MediaTrackSet(uri, null, null, emptyListCaptions, emptySubtitles, -9223372036854775807L) : null;
            engine.setMediaItem(new PlaybackItem("", new DefaultStreamHolder(clipping), forcedItem, new PlaybackSpeed(speedBuilder), ItemMetadata.EMPTY, emptySrc));
            engine.prepare();
            engine.setPlayWhenReady(true);

            hostActivity.onAudioFallbackExhausted(codecLabel);
        }
    }

    public final void onVideoFallback(FirstValue fallbackFormat, boolean showErrorUi) {
        ExoPlaybackEngine engine = player;
        if (engine == null) return;

        String url = currentUrl;
        if (url == null) return;

        ProxyHolder trackManager = formatTracker;
        // The passed format is cached as the last video format only when none is cached yet and
        // its MIME type counts as video.
        if ((StreamFormat) trackManager.secondary == null && ServiceUtils.isVideo(fallbackFormat != null ? fallbackFormat.sampleMimeType : null)) {
            trackManager.secondary = fallbackFormat;
        }

        videoTier++;

        // Tier 1 just reloads the URL as a plain item on the same engine.
        if (videoTier == 1) {
            Log.w("ExoPlayerManager", "Video fallback tier 1: simple re-init");
            ErrorReporter.addBreadcrumb("video-fallback", "Tier 1: simple re-init");

            engine.stop();

            ClippingBuilder clipping = new ClippingBuilder();
            List emptyListCaptions = Collections.EMPTY_LIST;
            FrozenArrayList emptySubtitles = FrozenArrayList.EMPTY;
            SpeedBuilder speedBuilder = new SpeedBuilder();
            SourceRef emptySrc = SourceRef.EMPTY;

            Uri uri = Uri.parse(url);
            MediaTrackSet forcedItem = uri != null ? new MediaTrackSet(uri, null, null, emptyListCaptions, emptySubtitles, -9223372036854775807L) : null;
            engine.setMediaItem(new PlaybackItem("", new DefaultStreamHolder(clipping), forcedItem, new PlaybackSpeed(speedBuilder), ItemMetadata.EMPTY, emptySrc));
            engine.prepare();
            engine.setPlayWhenReady(true);

        } else if (videoTier == 2) {
            // Tier 2 records a tunneling failure when tunneling is in auto mode, then rebuilds
            // with tunneling off and hardware video.
            if (ObjectUtils.areEqual(tunnelingSetting, "auto")) {
                markTransportLearned("tunneling");
            }
            Log.w("ExoPlayerManager", "Video fallback tier 2: rebuild with tunneling disabled");
            ErrorReporter.addBreadcrumb("video-fallback", "Tier 2: tunneling disabled");
            rebuildPlayer(false);

        } else if (videoTier == 3) {
            // Tier 3 uses software video only when the eligibility check, given the engine's, the
            // cached and the passed format, accepts it.
            engine.verifyApplicationThread();
            boolean isEligible = UrlUtils.isSoftwareFallbackEligible(engine.videoFormat, (StreamFormat) trackManager.secondary, fallbackFormat);
            if (!isEligible) {
                Log.w("ExoPlayerManager", "Skipping software video fallback for ineligible or unknown format");
                ErrorReporter.addBreadcrumb("video-fallback", "Tier 3 skipped: ineligible or unknown format");
                // An ineligible format goes straight to the final tier. The recursive call raises
                // videoTier from 3 to 4 and passes a null format with the same showErrorUi.
                videoTier = 3;
                onVideoFallbackDefaults(this, null, showErrorUi, 1);
            } else {
                Log.w("ExoPlayerManager", "Video fallback tier 3: rebuild with forced software video decode");
                ErrorReporter.addBreadcrumb("video-fallback", "Tier 3: forced software video");
                rebuildPlayer(true);
            }

        } else {
            // Any tier above 3 reports the diagnostics with video_tier "4" and shows a playback
            // error. showErrorUi is passed on as the second argument.
            String message = buildDiagnostics();
            Log.e("ExoPlayerManager", "Video fallback exhausted. ".concat(message));
            ErrorReporter.captureMessage("Video fallback exhausted. ".concat(message), buildAnalyticsTags(
                new ApiResponse("playback.video_tier", "4"),
                new ApiResponse("playback.recovered", "false")
            ), null, 10);

            NativePlayerActivity handler = hostActivity;
            String err = "Video codec not supported on this device";
            if (showErrorUi) {
                handler.showPlaybackError(err, true);
            } else {
                handler.showPlaybackError(err, false);
            }
        }
    }

    /**
     * Builds ordered tags for error reports. There are six fixed entries for tiers, device and
     * live state, then title (cut to 120 characters), content ID, codecs and video MIME when
     * known. The extra pairs go last and overwrite any entry with the same key.
     */
    public final LinkedHashMap buildAnalyticsTags(unnamed.Pair... extraTags) {
        String tierStr = String.valueOf(audioTier);
        String vTierStr = String.valueOf(videoTier);
        String apiStr = String.valueOf(Build.VERSION.SDK_INT);
        String liveStr = String.valueOf(isLive);

        ApiResponse[] metrics = new ApiResponse[6];
        metrics[0] = new ApiResponse("playback.audio_tier", tierStr);
        metrics[1] = new ApiResponse("playback.video_tier", vTierStr);
        metrics[2] = new ApiResponse("device.manufacturer", Build.MANUFACTURER);
        metrics[3] = new ApiResponse("device.model", Build.MODEL);
        metrics[4] = new ApiResponse("device.api", apiStr);
        metrics[5] = new ApiResponse("playback.is_live", liveStr);

        LinkedHashMap results = PlaybackStatsUtil.toLinkedMap(metrics);

        String title = contentTitle;
        if (title != null) {
            results.put("playback.content_title", StringUtils.truncate(120, title));
        }

        String cid = contentId;
        if (cid != null) {
            results.put("playback.content_id", cid);
        }

        String captionCodec;
        ExoPlaybackEngine engine = player;
        StreamFormat videoFormat;
        if (engine != null) {
            engine.verifyApplicationThread();
            videoFormat = engine.videoFormat;
            if (videoFormat == null) {
                videoFormat = (StreamFormat) formatTracker.secondary;
            }
        } else {
            videoFormat = (StreamFormat) formatTracker.secondary;
        }

        ExoPlaybackEngine engine2 = player;
        StreamFormat audioFormat;
        if (engine2 != null) {
            engine2.verifyApplicationThread();
            audioFormat = engine2.audioFormat;
            if (audioFormat == null) {
                audioFormat = (StreamFormat) formatTracker.primary;
            }
        } else {
            audioFormat = (StreamFormat) formatTracker.primary;
        }

        if (videoFormat != null) {
            captionCodec = videoFormat.codecs;
            if (captionCodec != null) {
                results.put("playback.video_codec", captionCodec);
            }
        }

        // The video MIME comes from currentVideoMime, so a rejected MIME takes priority over the
        // format used for the codec tag above.
        captionCodec = currentVideoMime();
        if (captionCodec != null) {
            results.put("playback.video_mime", captionCodec);
        }

        if (audioFormat != null) {
            captionCodec = audioFormat.codecs;
            if (captionCodec != null) {
                results.put("playback.audio_codec", captionCodec);
            }
        }

        captionCodec = rejectedVideoCodec;
        if (captionCodec != null) {
            results.put("playback.rejected_video_codec", captionCodec);
        }

        // Each extra pair's first and second must be Strings, because they are cast.
        for (unnamed.Pair extra : extraTags) {
            results.put((String) extra.first, (String) extra.second);
        }

        return results;
    }

}
