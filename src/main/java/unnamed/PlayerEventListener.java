/*
 * Turns player callbacks into updates on an ExoPlayerManager and its NativePlayerActivity host,
 * the only state this listener reaches. Play, pause and buffering changes refresh controls and
 * counters and post delayed actions on the activity's main handler. onPlayerError walks an error
 * through a fixed chain of recoveries (HLS-to-TS retry, live-edge seek, raw-stream retry, audio
 * and video fallback tiers) and reports it as unrecoverable only when none applies.
 * onTracksChanged stores the formats, distinct audio MIME count and reset flags that a later
 * onPlayerError reads, detects tracks no decoder can play, and applies saved audio and subtitle
 * preferences once.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;

import io.sentry.SentryLevel;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no state of its own beyond the manager reference, so every callback reads and writes
 * fields on the manager or on manager.hostActivity, and two callbacks talk to each other only
 * through those fields.
 */
public final class PlayerEventListener implements PlayerListener {
    /**
     * The single link to the playback side; through it each callback reaches the player engine,
     * the fallback tier counters, the track formats and the host activity.
     */
    public final ExoPlayerManager playbackManager;

    public PlayerEventListener(ExoPlayerManager playbackManager) {
        this.playbackManager = playbackManager;
    }

    /**
     * Runs the source record check first, then the activity UI work; the UI part is skipped while
     * captionSettings is active, but the record check is not gated by it.
     */
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        ExoPlayerManager manager = this.playbackManager;
        if (isPlaying) {
            ExoPlaybackEngine engine = manager.player;
            if (engine != null && engine.isReady()) {
                // The record is flipped to enabled at most once: only while it is still disabled,
                // the engine reports ready, and the URI text of the playing item equals the
                // record's name exactly. A null engine, item, source or URI leaves string null, so
                // the record stays unchanged.
                Record pendingResumeState = manager.sourceStateRecord;
                if (!pendingResumeState.enabled) {
                    ExoPlaybackEngine engine1 = manager.player;
                    PlaybackItem currentItem;
                    PlaybackSource playbackSource;
                    Uri uri;
                    String string = null;
                    if (engine1 != null && (currentItem = engine1.getCurrentItem()) != null && (playbackSource = currentItem.source) != null && (uri = playbackSource.uri) != null) {
                        string = uri.toString();
                    }

                    if (string != null && string.equals(pendingResumeState.name)) {
                        pendingResumeState.enabled = true;
                    }
                }
            }
        }
        // While captionSettings is non-null and active, none of the control, icon or counter
        // updates below run; the record update above has already happened by then.
        NativePlayerActivity activity = manager.hostActivity;
        Cancellable cancellable = activity.captionSettings;
        if (cancellable == null || !cancellable.isActive()) {
            activity.controlsVisible = isPlaying;
            if (isPlaying) {
                ExoPlayerManager playerManager = activity.playerManager;
                if (playerManager == null) {
                    w21.Q("manager");
                    throw null;
                }
                // updateMediaKey runs only once the record is enabled, which can be the result of
                // the check earlier in this same call.
                if (playerManager.sourceStateRecord.enabled) {
                    activity.updateMediaKey();
                }
            }
            // The quick-seek flag is only ever set here, never cleared, and only when playback
            // starts during timeshifting.
            if (isPlaying && activity.isTimeshifting) {
                activity.isQuickSeekActive = true;
            }
            // Called after controlsVisible and isQuickSeekActive are written, so the refresh sees
            // the new values.
            activity.refreshPlaybackUi();
            // On pause the bufferPool's secondary list and tertiary value are emptied, but only
            // when the engine exists and is not idle; a missing or idle engine keeps them.
            if (!isPlaying) {
                ExoPlayerManager playerManager2 = activity.playerManager;
                if (playerManager2 == null) {
                    w21.Q("manager");
                    throw null;
                }
                ExoPlaybackEngine engine2 = playerManager2.player;
                if (engine2 != null && !engine2.isIdle()) {
                    OpenSubtitlesClient openSubtitlesClient = activity.bufferPool;
                    ((ArrayList) openSubtitlesClient.secondary).clear();
                    openSubtitlesClient.tertiary = null;
                }
            }
            ImageView imageView = activity.pauseIcon;
            // Both images show the pause glyph while playing and the play arrow otherwise;
            // pauseIcon may be absent and is then skipped, whereas playPauseButton is required.
            int iconRes = R.drawable.ic_play_arrow;
            if (imageView != null) {
                imageView.setImageResource(isPlaying ? R.drawable.ic_play_pause : R.drawable.ic_play_arrow);
            }
            ImageView imageView2 = activity.playPauseButton;
            if (imageView2 == null) {
                w21.Q("playPauseButton");
                throw null;
            }
            imageView2.setImageResource(isPlaying ? R.drawable.ic_play_pause : iconRes);
            if (isPlaying) {
                activity.cancelSeekHide();
                activity.canAutoHide = true;
                // lastHideTimeMs is stamped with the play time so auto-hide measures from this
                // moment.
                activity.lastHideTimeMs = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis();
                // Example: with pipModeChangeTime at 10000 and now at 75000 the gap is 65000, over
                // 60000, so the buffer and stall records are reset; at now 70000 the gap is
                // exactly 60000 and they are kept. A stamp of 0 always resets.
                long pipEnterTime = activity.pipModeChangeTime;
                // Counters are reset once a minute has passed since the last recorded event
                if (pipEnterTime == 0 || currentTimeMillis - pipEnterTime > 60000) {
                    activity.bufferIndex = 0;
                    activity.bufferEvents.clear();
                    activity.endFadeAnimation = 0;
                    activity.stallEvents.clear();
                }
                // Starting playback always leaves low-latency mode off and drops pending callbacks
                // and overlays, whichever branch above ran.
                activity.isLowLatencyMode = false;
                activity.cancelPendingCallbacks();
                activity.removePendingOverlay();
            }
        }
    }

    /**
     * Ignores any size where either dimension is 0 or negative, so an unknown or empty size never
     * reaches the activity or the log.
     */
    @Override
    public final void onVideoSizeChanged(l73 videoSize) {
        int width = videoSize.a;
        if (width > 0) {
            int height = videoSize.b;
            if (height > 0) {
                NativePlayerActivity activity = this.playbackManager.hostActivity;
                float pixelRatio = videoSize.c;
                // The new size and pixel ratio are stored before applyVideoSizeChange and
                // updateQualityText run, so both work from this frame's values.
                activity.last520Url = null;
                activity.videoWidth = width;
                activity.videoHeight = height;
                activity.lastDragFraction = pixelRatio;
                activity.applyVideoSizeChange();
                activity.updateQualityText();
                boolean logEnabled = AppLog.enabled;
                AppLog.log("info", "player",
                        TextBuilders.builderOf("First video frame: ", width, "x", height, " (PAR=").append(pixelRatio).append(")").toString());
                // localeTag is filled by the HLS-to-TS retry in onPlayerError; the first frame
                // with a real size confirms that retry, moves the key into hdrFormat and clears
                // localeTag so the confirmation is logged once per retry.
                String fallbackSource = activity.localeTag;
                if (fallbackSource != null) {
                    activity.hdrFormat = fallbackSource;
                    activity.localeTag = null;
                    AppLog.log("info", "player", "HLS fallback confirmed for source=".concat(fallbackSource));
                }
            }
        }
    }

    /**
     * Buffering is state 2; states 3 and 4 are handled after the UI block, and the UI block itself
     * is skipped while captionSettings is active.
     */
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        boolean isBuffering = playbackState == 2;
        NativePlayerActivity activity = this.playbackManager.hostActivity;
        Cancellable cancellable = activity.captionSettings;
        if (cancellable == null || !cancellable.isActive()) {
            // oldValue keeps the previous buffering flag so the end-of-buffering branch runs only
            // on a change from buffering to not buffering, not on every later non-buffering state.
            boolean oldValue = activity.canFallbackToMpv;
            activity.canFallbackToMpv = isBuffering;
            activity.refreshPlaybackUi();
            if (!isBuffering) {
                activity.hideStartupOverlay();
            }
            View view = activity.bufferingIndicator;
            if (view == null) {
                w21.Q("bufferingIndicator");
                throw null;
            }
            // 0 and 8 are View.VISIBLE and View.GONE; the indicator shows only when buffering and
            // isPipEnabled are both true.
            view.setVisibility(isBuffering && activity.isPipEnabled ? 0 : 8);
            boolean logEnabled = AppLog.enabled;
            String bufferingMessage = "onBuffering: " + isBuffering + " (was=" + oldValue + ")";
            // The message is built either way, but it is only logged when debuggable is set.
            if (PlayerLogStorage.debuggable) {
                AppLog.log("debug", "player", bufferingMessage);
            }
            // Buffering start posts action 5 at once, schedules the heartbeat and cancels the
            // center and top hides; cancelCenterHide runs before a new runnable is stored into
            // centerHideRunnable.
            if (isBuffering) {
                activity.mainHandler.post(new PlayerActionRunnable(activity, 5));
                activity.scheduleHeartbeat();
                activity.cancelCenterHide();
                if (activity.autoQualitySwitch && !activity.isFinishing() && !activity.isDestroyed()) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastCatchupMs = activity.catchupStartMs;
                    // Example: catchupStartMs 100000 and now 125000 gives 25000, under 30000, so
                    // nothing is scheduled; now 130000 gives exactly 30000 and action 9 is posted
                    // to run 45000 ms later. A stamp of 0 always schedules.
                    if (lastCatchupMs == 0 || currentTimeMillis - lastCatchupMs >= 30000) {
                        PlayerActionRunnable delayedAction = activity.centerHideRunnable = new PlayerActionRunnable(activity, 9);
                        activity.mainHandler.postDelayed(delayedAction, 45000);
                    }
                }
                activity.cancelTopHide();
            } else if (oldValue) {
                // Buffering has just ended: the seek hide, hideControlsRunnable and dismissTask
                // callbacks are removed, and dismissTask is nulled so a later removal does not act
                // on a finished task.
                activity.cancelSeekHide();
                Runnable runnable = activity.hideControlsRunnable;
                if (runnable != null) {
                    activity.mainHandler.removeCallbacks(runnable);
                }
                PlayerActionRunnable delayedAction = activity.dismissTask;
                if (delayedAction != null) {
                    activity.mainHandler.removeCallbacks(delayedAction);
                }
                activity.dismissTask = null;
                activity.cancelCenterHide();
                activity.cancelTopHide();
                // Action 10 is scheduled 120000 ms ahead only with autoQualitySwitch on, a live
                // activity and a non-null autoQualityTarget, and when bufferEndMs is 0 or at least
                // 60000 ms old; the runnable is kept in gestureUpdater.
                if (activity.autoQualitySwitch && !activity.isFinishing() && !activity.isDestroyed() && activity.autoQualityTarget != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastBufferEndMs = activity.bufferEndMs;
                    if (lastBufferEndMs == 0 || currentTimeMillis - lastBufferEndMs >= 60000) {
                        PlayerActionRunnable restartAction = activity.gestureUpdater = new PlayerActionRunnable(activity, 10);
                        activity.mainHandler.postDelayed(restartAction, 120000);
                    }
                }
            }
        }
        // This block and the state 4 check run outside the captionSettings guard; only the
        // duration update inside is gated by it again. A null engine returns at once, which is
        // harmless because state 3 cannot also be state 4.
        if (playbackState == 3) {
            ExoPlayerManager manager = this.playbackManager;
            ExoPlaybackEngine engine = manager.player;
            if (engine == null) {
                return;
            }
            NativePlayerActivity hostActivity = manager.hostActivity;
            long positionMs = engine.getPositionMs();
            Cancellable cancellable2 = hostActivity.captionSettings;
            // The duration label is written only for single-source playback; with a playlist it
            // keeps its earlier text.
            if ((cancellable2 == null || !cancellable2.isActive()) && !hostActivity.hasPlaylist()) {
                boolean timeshift = hostActivity.isTimeshift();
                long expectedDuration = hostActivity.expectedDurationMs;
                // getPositionMs gives the item's duration. Examples: timeshift with an expected
                // 3600000 gives 3600000; a duration of 5000 gives 5000; an unknown duration and an
                // expected -1 gives 0.
                long duration = (timeshift && expectedDuration > 0) ? expectedDuration :
                        positionMs > 0 ? positionMs : expectedDuration >= 0 ? expectedDuration : 0L;
                // Another case: timeshift with an expected 0 and a positionMs of 7000 gives 7000,
                // because the timeshift branch needs an expected value above 0.
                hostActivity.durationMs = duration;
                TextView textView = hostActivity.durationText;
                if (textView == null) {
                    w21.Q("durationText");
                    throw null;
                }
                textView.setText(hostActivity.formatTime(duration));
            }
        }
        if (playbackState == 4) {
            // Ending is left entirely to checkPlaybackEnded; nothing else reacts to state 4 here.
            this.playbackManager.hostActivity.checkPlaybackEnded();
        }
    }

    /**
     * Passes the value read from the cue group straight to setCues with no filtering; a null
     * subtitleView never reaches setCues.
     */
    @Override
    public final void onCuesChanged(tw cueGroup) {
        pu2 subtitleView = this.playbackManager.hostActivity.subtitleView;
        if (subtitleView != null) {
            subtitleView.setCues(cueGroup.a);
        } else {
            w21.Q("subtitleView");
            throw null;
        }
    }

    /**
     * Each recovery route ends in a return, so one error triggers at most one recovery; the order
     * matters because an error matching an earlier route never reaches the later classification.
     */
    @Override
    public final void onPlayerError(f12 playbackException) {
        Throwable current = playbackException;
        ExoPlayerManager playbackManager = this.playbackManager;
        int errorCode = playbackException.q;
        String errorCodeName;
        // If the lookup for the code name throws, the decimal code text is used, so every log and
        // tag below still has a name.
        try {
            errorCodeName = f12.a(errorCode);
        } catch (Throwable ignored) {
            errorCodeName = String.valueOf(errorCode);
        }
        Throwable cause = playbackException.getCause();
        // message is the cause's text, not the exception's own; it is null when there is no cause
        // or the cause has no message.
        String message = cause != null ? cause.getMessage() : null;
        Log.e("ExoPlayerManager", "Playback error: code=" + errorCodeName + " (" + errorCode + ")");
        boolean logEnabled = AppLog.enabled;
        AppLog.record("exo", "Playback error: code=" + errorCodeName + " (" + errorCode + ")");
        hlsRetry:
        {
            // A malformed HLS manifest is retried once per source as a TS stream
            if (errorCode == 3002 && message != null && StringUtils.contains(message, "#EXTM3U header", false)) {
                // The HLS retry needs every one of these: code 3002, the "#EXTM3U header" text in
                // the cause message, a currentUrl, an inactive captionSettings, a playlist, and a
                // current channel entry with a non-empty key. Any failed check falls through to
                // normal handling.
                String currentUrl = playbackManager.currentUrl;
                if (currentUrl != null) {
                    NativePlayerActivity activity = playbackManager.hostActivity;
                    Cancellable cancellable = activity.captionSettings;
                    if ((cancellable == null || !cancellable.isActive()) && activity.hasPlaylist()) {
                        List list = activity.channelList;
                        ChannelEntry variant = (ChannelEntry) ListUtils.getOrNull(activity.currentIndex, list);
                        if (variant != null) {
                            String sourceKey = variant.key;
                            if (sourceKey != null) {
                                // An empty key is treated the same as a missing one, so entries
                                // without a usable key never retry.
                                if (sourceKey.length() <= 0) {
                                    sourceKey = null;
                                }
                                if (sourceKey != null) {
                                    RecordingRegistry recordingRegistry = activity.analytics;
                                    if (recordingRegistry != null) {
                                        // A registry entry for the key that is disabled ends the
                                        // retry attempt and sends the error down the normal path;
                                        // a missing entry does not block the retry.
                                        CachedTrack cachedTrack = (CachedTrack) recordingRegistry.sources.get(sourceKey);
                                        if (cachedTrack != null && !cachedTrack.enabled) {
                                            break hlsRetry;
                                        }
                                    }
                                    String normalizeUrl = UrlUtils.normalizeUrl(currentUrl);
                                    // add must report true, so each source key gets this retry at
                                    // most once; a second malformed manifest for the same key goes
                                    // on to the normal handling.
                                    if (normalizeUrl != null && activity.seenChannels.add(sourceKey)) {
                                        activity.loadUrl(normalizeUrl);
                                        // The channel list is rebuilt so every entry with the
                                        // retried key points at its normalized stream URL; when
                                        // normalization gives null for an entry its old URL is
                                        // kept, and entries with other keys are carried over as
                                        // they are.
                                        Iterable iterable = activity.channelList;
                                        ArrayList arrayList = new ArrayList(CollectionUtils.copyOf(iterable));
                                        for (Object obj : iterable) {
                                            ChannelEntry variant2 = (ChannelEntry) obj;
                                            String key = variant2.key;
                                            String url = variant2.streamUrl;
                                            if (w21.b(key, sourceKey)) {
                                                String normalizeUrl2 = UrlUtils.normalizeUrl(url);
                                                if (normalizeUrl2 != null) {
                                                    url = normalizeUrl2;
                                                }
                                                obj = ChannelEntry.copyWith(variant2, url, null, null, null, null, 536870907);
                                            }
                                            arrayList.add(obj);
                                        }
                                        activity.channelList = arrayList;
                                        // localeTag marks the retry as awaiting confirmation,
                                        // which onVideoSizeChanged gives on the first sized frame;
                                        // the buffer history is reset so the new stream starts
                                        // with clean counters.
                                        activity.localeTag = sourceKey;
                                        activity.bufferIndex = 0;
                                        activity.bufferEvents.clear();
                                        activity.cancelPendingCallbacks();
                                        AppLog.log("warning", "player", "Malformed HLS manifest, retrying TS for source=".concat(sourceKey));
                                        // The reload is posted, not run inline, and the return
                                        // skips the error report and all later routes.
                                        activity.mainHandler.post(new RetryAction(activity, normalizeUrl, 2));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every error that gets past the HLS retry is sent as a playback-error event, including
        // those later recovered.
        String diagnostics = playbackManager.buildDiagnostics();
        ErrorReporter.reportEvent("playback-error", "code=" + errorCodeName + " (" + errorCode + ") cause=" + message + " | " + diagnostics);

        // Code 1002, which the log calls behind live window, is reported at INFO with recovered
        // set to true and then recovered by seeking; the method returns here whether or not an
        // engine exists.
        if (errorCode == 1002) {
            Log.w("ExoPlayerManager", "Behind live window -- seeking to live edge");
            ErrorReporter.reportError(TextBuilders.joinAll("Behind live window (auto-recovered): ", errorCodeName, " | ", playbackManager.buildDiagnostics()), playbackException, playbackManager.buildAnalyticsTags(new AttributePair("playback.error_code", errorCodeName), new AttributePair("playback.recovered", "true")), SentryLevel.INFO);
            ExoPlaybackEngine engine = playbackManager.player;
            if (engine != null) {
                engine.seekTo(-9223372036854775807L, engine.getCurrentPosition());
            }
            ExoPlaybackEngine engine2 = playbackManager.player;
            if (engine2 != null) {
                engine2.seekToDefault();
                return;
            }
            return;
        }

        // A ProtocolException or bad status line anywhere in the cause chain retries with a raw stream source
        if (!playbackManager.rawStreamActive) {
            // Walks the cause chain from the exception itself. A link stops the walk if it is a
            // ProtocolException or its message holds "Unexpected status line"; e.g. a wrapper
            // whose cause is an IOException with that text matches on the second link. A match
            // with no currentUrl just breaks out.
            while (current != null) {
                if (!(current instanceof ProtocolException)) {
                    String causeMessage = current.getMessage();
                    if (causeMessage == null || !StringUtils.contains(causeMessage, "Unexpected status line", false)) {
                        current = current.getCause();
                        continue;
                    }
                }
                String rawUrl = playbackManager.currentUrl;
                if (rawUrl != null) {
                    Log.w("ExoPlayerManager", "ProtocolException \u2014 retrying with raw stream DataSource");
                    ErrorReporter.reportError(TextBuilders.joinAll("ProtocolException (retrying raw stream): ", errorCodeName, " | ", playbackManager.buildDiagnostics()), playbackException, playbackManager.buildAnalyticsTags(new AttributePair("playback.error_code", errorCodeName), new AttributePair("playback.recovered", "true")), SentryLevel.INFO);
                    // retryWithRawStream starts again from position 0; the rawStreamActive check
                    // above keeps this route from being taken while a raw stream is already in
                    // use.
                    playbackManager.retryWithRawStream(rawUrl, 0L);
                    return;
                }
                break;
            }
        }

        // startsWith holds the result of checking the code name against "ERROR_CODE_IO"; when true
        // the error is reported here once at INFO with recovered false, and each route below skips
        // its own reportError.
        boolean startsWith = ot2.D0(errorCodeName, "ERROR_CODE_IO", false);
        if (startsWith) {
            String diag = playbackManager.buildDiagnostics();
            ErrorReporter.reportError(MessageBuilders.buildMessage("IO error (transient): ", errorCodeName, " cause=", message, " | ").append(diag).toString(), playbackException, playbackManager.buildAnalyticsTags(new AttributePair("playback.error_code", errorCodeName), new AttributePair("playback.recovered", "false")), SentryLevel.INFO);
        }

        // Resolve the failing decoder MIME from the cause chain
        String failingMime = null;
        // Stops at the first TrackException in the chain; its mimeType may itself be null, and a
        // chain with none leaves failingMime null.
        Throwable mimeCause = playbackException.getCause();
        while (mimeCause != null) {
            if (mimeCause instanceof TrackException) {
                TrackException trackException = (TrackException) mimeCause;
                failingMime = trackException.mimeType;
                break;
            }
            mimeCause = mimeCause.getCause();
        }

        // Stops at the first TrackException or HlsException, whichever comes first, even when that
        // link has no info, so a deeper link is never consulted.
        String failingDecoderName = null;
        Throwable throwable2 = playbackException.getCause();
        while (true) {
            if (throwable2 != null) {
                if (throwable2 instanceof TrackException) {
                    ManifestInfo codecInfo = ((TrackException) throwable2).codecInfo;
                    if (codecInfo != null) {
                        failingDecoderName = codecInfo.name;
                    }
                    break;
                } else if (throwable2 instanceof HlsException) {
                    ManifestInfo manifestInfo = ((HlsException) throwable2).manifestInfo;
                    if (manifestInfo != null) {
                        failingDecoderName = manifestInfo.name;
                    }
                    break;
                } else {
                    throwable2 = throwable2.getCause();
                }
            } else {
                break;
            }
        }
        // A decoder is quarantined only when its name was found and failingMime passes the
        // "audio/" or "video/" check; deniedDecoders keeps the name for later decoder choices by
        // the manager.
        if (failingDecoderName != null
                && ((failingMime != null && ot2.D0(failingMime, "audio/", false)) || (failingMime != null && ot2.D0(failingMime, "video/", false)))) {
            playbackManager.deniedDecoders.add(failingDecoderName);
            Log.w("ExoPlayerManager", "Quarantining failed decoder '" + failingDecoderName + "' for " + failingMime);
            ErrorReporter.reportEvent("decoder-quarantine", failingMime + ": " + failingDecoderName);
        }

        String exoMessage = playbackException.getMessage();
        if (exoMessage == null) {
            exoMessage = "";
        }

        // Codes 4004 and 4005 are treated as an unsupported format throughout the rest of this
        // method.
        boolean formatUnsupported = errorCode == 4004 || errorCode == 4005;

        // Infer the audio MIME from the last known audio format when the error names none
        String inferredAudioMime = null;
        // Only used when the error named no MIME and neither reset flag from the last
        // onTracksChanged is set; the MIME comes from the audio format that onTracksChanged stored
        // in formatTracker.primary. Only the listed codecs are taken, so "audio/mp4a-latm" leaves
        // it null.
        if (formatUnsupported && failingMime == null && !playbackManager.audioReset && !playbackManager.videoReset) {
            FirstValue audioFmt = (FirstValue) playbackManager.formatTracker.primary;
            String codec = audioFmt != null ? audioFmt.sampleMimeType : null;
            if (codec != null) {
                switch (codec) {
                    case "audio/eac3-joc":
                    case "audio/vnd.dts.hd;profile=lbr":
                    case "audio/vnd.dts":
                    case "audio/eac3":
                    case "audio/opus":
                    case "audio/vnd.dts.hd":
                    case "audio/true-hd":
                        inferredAudioMime = codec;
                        break;
                    default:
                        break;
                }
            }
        }

        // Audio failure: audio MIME, an AudioRenderer message, an NPE thrown while constructing the
        // FFmpeg audio decoder, an AudioTrack error, or an unsupported format on a selected audio track
        boolean isAudioRendererFailure;
        // Reaching the end of this block sets the flag true. It is true for an audio MIME, an
        // "AudioRenderer" message, an NPE whose stack has a FfmpegAudioDecoder constructor frame,
        // codes 5001 or 5002, or an unsupported format with audioReset set; only an exhausted scan
        // with none of the last three gives false.
        audioCheck:
        {
            if ((failingMime == null || !ot2.D0(failingMime, "audio/", false))
                    && (inferredAudioMime == null || !ot2.D0(inferredAudioMime, "audio/", false))) {
                DecoderInfo decoderInfo = DecoderRegistry.instance;
                String rendererMessage = playbackException.getMessage();
                if (!StringUtils.contains(rendererMessage == null ? "" : rendererMessage, "AudioRenderer", false)) {
                    ThrowableFilter chainFilter = new ThrowableFilter(14);
                    // The scan starts from the exception itself and goes through ThrowableFilter,
                    // so only the links it passes are checked for the NPE frame.
                    Iterator iterator = new ThrowableSequence(new SwitchThunk(14, playbackException), chainFilter, 1).iterator();
                    chainScan:
                    while (true) {
                        if (!iterator.hasNext()) {
                            if (errorCode != 5001 && errorCode != 5002 && (!formatUnsupported || !playbackManager.audioReset)) {
                                isAudioRendererFailure = false;
                                break audioCheck;
                            }
                            break;
                        }
                        Throwable chained = (Throwable) iterator.next();
                        if (chained instanceof NullPointerException) {
                            StackTraceElement[] stackTrace = chained.getStackTrace();
                            for (StackTraceElement element : stackTrace) {
                                if (w21.b(element.getClassName(), "androidx.media3.decoder.ffmpeg.FfmpegAudioDecoder")
                                        && w21.b(element.getMethodName(), "<init>")) {
                                    break chainScan;
                                }
                            }
                        }
                    }
                }
            }
            isAudioRendererFailure = true;
        }
        // Video is flagged by a video MIME, a "VideoRenderer" text in the exception's own message,
        // or an unsupported format while videoReset is set. When both flags are true neither
        // fallback route below runs and the error falls to the ambiguous or unrecoverable
        // handling.
        boolean isVideoRendererFailure = (failingMime != null && ot2.D0(failingMime, "video/", false))
                || StringUtils.contains(exoMessage, "VideoRenderer", false)
                || (formatUnsupported && playbackManager.videoReset);

        Log.i("ExoPlayerManager", MessageBuilders.buildMessage("Error classification: failingMime=", failingMime,
                " inferredAudioMime=", inferredAudioMime, " isAudio=").append(isAudioRendererFailure)
                .append(" isVideo=").append(isVideoRendererFailure)
                .append(" formatUnsupported=").append(formatUnsupported).toString());

        // Audio failures move through the audio fallback tiers
        if (isAudioRendererFailure && !isVideoRendererFailure && playbackManager.stallCount < 99) {
            // stallCount at 99 or more also skips the audio route. Codes 5001 and 5002 first get
            // one same-config retry: with errorCount 0 and audioTier under 4 the counter goes to 1
            // and a delayed AudioRetryAction is scheduled instead of a fallback.
            if (errorCode == 5001 || errorCode == 5002) {
                // AudioTrack failure: retry the same configuration once after a delay
                if (playbackManager.errorCount < 1 && playbackManager.audioTier < 4) {
                    playbackManager.errorCount++;
                    Log.w("ExoPlayerManager", "AudioTrack failure (code=" + errorCode + ") — retrying same config after 500ms delay");
                    AppLog.log("warning", "exo", "AudioTrack failure (" + errorCode + ") — retrying same config after 500ms delay");
                    ErrorReporter.reportEvent("audio-fallback", "AudioTrack init retry #" + playbackManager.errorCount + " after 500ms delay");
                    ExoPlayerManager.scheduleDelayed(playbackManager, new AudioRetryAction(playbackManager, 3));
                    return;
                }
                // Retry exhausted: jump to the stereo-downmix tier
                if (playbackManager.audioTier < 2) {
                    // Example: errorCount 1 and audioTier 0 skip the retry, set the tier to 2 and
                    // then reach onAudioFallback; a tier already at 2 or above is left as is.
                    Log.w("ExoPlayerManager", "AudioTrack failure (code=" + errorCode + ") — retry exhausted, jumping to stereo-downmix tier");
                    AppLog.log("warning", "exo", "AudioTrack failure (" + errorCode + ") — retry exhausted, jumping to stereo-downmix tier");
                    ErrorReporter.reportEvent("audio-fallback", "AudioTrack retry exhausted — jumping to stereo tier");
                    playbackManager.audioTier = 2;
                }
            } else if (formatUnsupported && playbackManager.audioTier < 1) {
                // Only moves from tier 0; a higher tier stays and onAudioFallback still runs
                // below.
                Log.w("ExoPlayerManager", "Audio format unsupported (code=" + errorCode + ") — jumping to software-audio tier");
                AppLog.log("warning", "exo", "Audio format unsupported (" + errorCode + ") — jumping to software-audio tier");
                playbackManager.audioTier = 1;
            } else if (playbackManager.audioTier < 1) {
                // Fills a missing MIME from the renderer exception's format, then from the last
                // stored audio format, before the skip check uses it.
                if (failingMime == null) {
                    RendererException rendererException = playbackException instanceof RendererException ? (RendererException) playbackException : null;
                    FirstValue f2 = rendererException != null ? rendererException.format : null;
                    failingMime = f2 != null ? f2.sampleMimeType : null;
                    if (failingMime == null) {
                        FirstValue audioFmt = (FirstValue) playbackManager.formatTracker.primary;
                        failingMime = audioFmt != null ? audioFmt.sampleMimeType : null;
                    }
                }

                // videoWidthHint holds the distinct audio MIME count stored at the end of
                // onTracksChanged. Example: code 4003 with one audio codec available jumps to tier
                // 1; code 4003 with two codecs and a non-LATM MIME keeps tier 0.
                int audioCodecCount = playbackManager.videoWidthHint;
                DecoderInfo decoderRegistry = DecoderRegistry.instance;
                boolean isMiddleTsOrCrash = (errorCode == 4003 || errorCode == 4001) && (w21.b(failingMime, "audio/mp4a-latm") || audioCodecCount <= 1);

                if (isMiddleTsOrCrash) {
                    Log.w("ExoPlayerManager", "Audio decoder failure (code=" + errorCode + ", mime=" + failingMime + ", audioCodecs=" + playbackManager.videoWidthHint + "), jumping to software audio");
                    AppLog.log("warning", "exo", "Audio decoder crash (" + errorCode + ") — skipping tier 1, going to software audio");
                    ErrorReporter.reportEvent("audio-fallback", "Tier 1 skipped (codec=" + failingMime + ", alternatives=" + playbackManager.videoWidthHint + ") — going to software audio");
                    playbackManager.audioTier = 1;
                }
            }

            // The tier in the report text is audioTier plus one after the changes above, e.g. a
            // tier of 1 is reported as fallback tier 2.
            if (!startsWith) {
                int action = playbackManager.audioTier + 1;
                String diag = playbackManager.buildDiagnostics();
                ErrorReporter.reportError(MessageBuilders.appendTail(new StringBuilder("Audio failure (fallback tier ").append(action).append("): ").append(errorCodeName).append(" cause="), message, " | ", diag), playbackException, playbackManager.buildAnalyticsTags(new AttributePair("playback.error_code", errorCodeName), new AttributePair("playback.recovered", "fallback")), SentryLevel.INFO);
            }
            // Runs for every audio failure on this route except the delayed same-config retry,
            // which returned earlier.
            playbackManager.onAudioFallback();
            return;
        }

        // Decoder init errors 4001/4002/4003 are not specific to audio or video
        boolean isAmbiguousDecoderError = errorCode == 4001 || errorCode == 4003 || errorCode == 4002;
        // The format from a RendererException is handed over when there is one; the flag passed is
        // true for ambiguous decoder codes and unsupported formats, and false otherwise.
        if (isVideoRendererFailure && !isAudioRendererFailure) {
            AppLog.log("warning", "exo", "Video failure detected, escalating to video fallback tier " + (playbackManager.videoTier + 1));
            if (!startsWith) {
                int action = playbackManager.videoTier + 1;
                String diag = playbackManager.buildDiagnostics();
                ErrorReporter.reportError(MessageBuilders.appendTail(new StringBuilder("Video failure (fallback tier ").append(action).append("): ").append(errorCodeName).append(" cause="), message, " | ", diag), playbackException, playbackManager.buildAnalyticsTags(new AttributePair("playback.error_code", errorCodeName), new AttributePair("playback.recovered", "fallback")), SentryLevel.INFO);
            }
            RendererException rendererException2 = playbackException instanceof RendererException ? (RendererException) playbackException : null;
            playbackManager.onVideoFallback(rendererException2 != null ? rendererException2.format : null, isAmbiguousDecoderError || formatUnsupported);
            return;
        }
        // Ambiguous codes reach this only when the video route did not take them, including when
        // both audio and video were flagged or the audio route was skipped by stallCount.
        if (isAmbiguousDecoderError) {
            Log.w("ExoPlayerManager", "Ambiguous decoder error — routing to video retry");
            if (!startsWith) {
                String diag = playbackManager.buildDiagnostics();
                ErrorReporter.reportError(MessageBuilders.buildMessage("Ambiguous decoder error (video retry): ", errorCodeName, " cause=", message, " | ").append(diag).toString(), playbackException, playbackManager.buildAnalyticsTags(new AttributePair("playback.error_code", errorCodeName), new AttributePair("playback.recovered", "fallback")), SentryLevel.INFO);
            }
            RendererException rendererException3 = playbackException instanceof RendererException ? (RendererException) playbackException : null;
            ExoPlayerManager.onVideoFallbackDefaults(playbackManager, rendererException3 != null ? rendererException3.format : null, false, 2);
            return;
        }

        // Unrecoverable errors: no more fallbacks
        String finalDiagnostics = playbackManager.buildDiagnostics();
        // Example message: "Source error [diag] HTTP 404"; a null exception message gives "Unknown
        // error", and the HTTP part is added only when a status was found.
        String message3 = playbackException.getMessage();
        String message4 = TextBuilders.joinAll(message3 == null ? "Unknown error" : message3, " [", finalDiagnostics, "]");
        Throwable cause2 = playbackException.getCause();
        ThrowableFilter statusFilter = new ThrowableFilter(8);
        // Only the cause chain is searched, not the exception itself; a null cause gives an empty
        // iterable and so no status code.
        Object chain = cause2 == null ? EmptyIterable.INSTANCE : new ThrowableSequence(new SwitchThunk(14, cause2), statusFilter, 1);
        SwitchIterable throwableSource = new SwitchIterable(1, chain);
        ThrowableIterator throwableIterator = new ThrowableIterator(throwableSource);
        // The first element that passes the filter is taken as the status holder; no element
        // leaves statusCode null.
        HttpStatusHolder httpStatusHolder = (HttpStatusHolder) (!throwableIterator.hasNext() ? null : throwableIterator.next());
        Integer statusCode = httpStatusHolder != null ? httpStatusHolder.statusCode : null;
        Log.e("ExoPlayerManager", "Unrecoverable playback error: code=" + errorCodeName + " (" + errorCode + ")");
        if (!startsWith) {
            ErrorReporter.reportError(MessageBuilders.appendTail(new StringBuilder("Unrecoverable playback error: ").append(errorCodeName).append(" (").append(errorCode).append(") cause="), message, " | ", finalDiagnostics), playbackException, playbackManager.buildAnalyticsTags(new AttributePair("playback.error_code", errorCodeName), new AttributePair("playback.recovered", "false")), SentryLevel.ERROR);
        }
        if (statusCode != null) {
            message4 = message4 + " HTTP " + statusCode;
        }
        // The second argument is false here, while the unsupported video path in onTracksChanged
        // passes true.
        playbackManager.hostActivity.handlePlaybackError2(message4, false);
    }

    /**
     * Steps run in a fixed order: store and log current formats, log every track, check for
     * unplayable video, then unplayable audio, force a pending subtitle, rebuild the track lists
     * and reset flags, and finally apply saved preferences.
     */
    @Override
    public final void onTracksChanged(t03 tracksInfo) {
        TrackGroupList trackGroups = tracksInfo.a;
        ExoPlayerManager manager = this.playbackManager;
        OpenSubtitlesClient trackIndexer = manager.formatTracker;
        NativePlayerActivity activity = manager.hostActivity;
        ExoPlaybackEngine engine = manager.player;
        if (engine != null) {
            // syncTracks is called before each read of engine format or counter fields. Formats
            // are copied into formatTracker only when present, so a renderer with no format keeps
            // the previous one there for onPlayerError.
            engine.syncTracks();
            FirstValue videoTrack = engine.videoFormat;
            engine.syncTracks();
            FirstValue audioTrack = engine.audioFormat;
            if (videoTrack != null) {
                trackIndexer.secondary = videoTrack;
            }
            if (audioTrack != null) {
                trackIndexer.primary = audioTrack;
            }
            if (videoTrack != null) {
                eq colorInfo = videoTrack.colorInfo;
                Integer transfer = colorInfo != null ? colorInfo.c : null;
                // HDR color mode is turned on only when the value read into transfer is 6 or 7;
                // any other value or a missing colorInfo turns it off.
                activity.setHdrColorMode((transfer != null && transfer == 6) || (transfer != null && transfer == 7));
                String mime = videoTrack.sampleMimeType;
                String codecs = videoTrack.codecs;
                int width = videoTrack.width;
                int height = videoTrack.height;
                float fps = videoTrack.frameRate;
                Integer space = colorInfo != null ? Integer.valueOf(colorInfo.a) : null;
                Integer range = colorInfo != null ? Integer.valueOf(colorInfo.b) : null;
                boolean hasHdrStatic = (colorInfo != null ? colorInfo.d : null) != null;

                StringBuilder sb = MessageBuilders.buildMessage("Video: mime=", mime, ", codec=", codecs, ", ");
                TextBuilders.appendPair(sb, width, "x", height, ", fps=");
                sb.append(fps);
                sb.append(", colorSpace=");
                sb.append(space);
                sb.append(", colorTransfer=");
                sb.append(transfer);
                sb.append(", colorRange=");
                sb.append(range);
                sb.append(", hdrStaticInfo=");
                sb.append(hasHdrStatic);
                Log.i("ExoPlayerManager", sb.toString());

                // The frame rate action is posted 800 ms later and only for a positive estimate,
                // so a zero or negative estimate changes nothing.
                float frameRate = ExoPlayerManager.estimateFrameRate(videoTrack);
                if (frameRate > 0.0f) {
                    manager.mainHandler.postDelayed(new VideoRetryAction(manager, frameRate, 1), 800);
                }
            }
            if (audioTrack != null) {
                String mime = audioTrack.sampleMimeType;
                String codecs = audioTrack.codecs;
                int channels = audioTrack.channelCount;
                int rate = audioTrack.sampleRate;
                String label = audioTrack.label;

                StringBuilder sb = MessageBuilders.buildMessage("Audio: mime=", mime, ", codec=", codecs, ", channels=");
                TextBuilders.appendPair(sb, channels, ", rate=", rate, ", label=");
                sb.append(label);
                Log.i("ExoPlayerManager", sb.toString());
            }
            engine.syncTracks();
            o00 videoDecoderCounters = engine.videoDecoderCounters;
            // A renderer without decoder counters reports 0 drops instead of failing the log line.
            int videoDroppedFrames = videoDecoderCounters != null ? videoDecoderCounters.g : 0;
            engine.syncTracks();
            o00 audioDecoderCounters = engine.audioDecoderCounters;
            int audioDroppedFrames = audioDecoderCounters != null ? audioDecoderCounters.g : 0;
            Log.i("ExoPlayerManager", "DecoderDrops: video=" + videoDroppedFrames + ", audio=" + audioDroppedFrames);
        }
        Log.i("ExoPlayerManager", "=== Track groups: " + trackGroups.size() + " ===");

        int groupIdx = 0;
        for (Object item : trackGroups) {
            int index = groupIdx + 1;
            TrackGroupInfo trackGroup = (TrackGroupInfo) item;
            TrackGroupMeta group = trackGroup.group;
            // Group types 1, 2, 3 and 5 get fixed labels; any other type is labeled through
            // typeLabel with the "TYPE_" prefix.
            String typeName = group.type != 1 ? group.type != 2 ? group.type != 3 ? group.type != 5 ? MessageBuilders.typeLabel(group.type, "TYPE_") : "META" : "TEXT" : "VIDEO" : "AUDIO";
            int trackCount = trackGroup.length;
            for (int trackIdx = 0; trackIdx < trackCount; trackIdx++) {
                FirstValue format = trackGroup.getFormat(trackIdx);
                boolean isSelected = trackGroup.selected[trackIdx];
                boolean isSupported = trackGroup.isTrackSupported(trackIdx);
                String sampleMimeType = format.sampleMimeType;
                String codecs = format.codecs;
                int width = format.width;
                int height = format.height;
                float frameRate = format.frameRate;
                String language = format.language;
                String label = format.label;
                eq colorInfo = format.colorInfo;
                Integer colorTransfer = colorInfo != null ? Integer.valueOf(colorInfo.c) : null;
                // Logged indices are zero-based: groupIdx is the position of the group in the list
                // and trackIdx the position within it, e.g. "[1.0]" is the first track of the
                // second group.
                StringBuilder sb = TextBuilders.builderOf("  [", groupIdx, ".", trackIdx, "] ");
                sb.append(typeName);
                sb.append(" supported=");
                sb.append(isSupported);
                sb.append(" selected=");
                sb.append(isSelected);
                sb.append(" mime=");
                sb.append(sampleMimeType);
                sb.append(" codecs=");
                sb.append(codecs);
                sb.append(" size=");
                sb.append(width);
                sb.append("x");
                sb.append(height);
                sb.append(" fps=");
                sb.append(frameRate);
                sb.append(" lang=");
                TrackLogWriter.appendFields(sb, language, " label=", label, " colorTransfer=");
                sb.append(colorTransfer);
                Log.i("ExoPlayerManager", sb.toString());
            }
            groupIdx = index;
        }

        // Once videoUnsupported is set this check never runs again for the session, so the error
        // is raised at most once.
        if (!manager.videoUnsupported) {
            TrackGroupIterator videoIterator = trackGroups.listIterator(0);
            boolean videoGroupExists = false;
            boolean videoSelected = false;
            boolean videoSupported = false;
            FirstValue firstUnsupportedFormat = null;
            String originalMime = null;
            int width = 0;
            int height = 0;
            String codecs = null;

            while (videoIterator.hasNext()) {
                TrackGroupInfo group = (TrackGroupInfo) videoIterator.next();
                // Only video groups count. Any selected track sets videoSelected, any supported
                // one sets videoSupported, and the first unsupported track's format, MIME, codecs
                // and size are kept.
                if (group.group.type == 2) {
                    int len = group.length;
                    for (int i = 0; i < len; i++) {
                        if (group.selected[i]) videoSelected = true;
                        if (group.isTrackSupported(i)) {
                            videoSupported = true;
                        } else if (originalMime == null) {
                            firstUnsupportedFormat = group.getFormat(i);
                            originalMime = firstUnsupportedFormat.sampleMimeType;
                            codecs = firstUnsupportedFormat.codecs;
                            width = firstUnsupportedFormat.width;
                            height = firstUnsupportedFormat.height;
                        }
                        videoGroupExists = true;
                    }
                }
            }

            // Acts only when video exists, no video track is supported, none is selected and an
            // unsupported MIME was captured; the rejected fields are stored on the manager for
            // later reads.
            if (videoGroupExists && !videoSupported && !videoSelected && originalMime != null) {
                manager.rejectedVideoMime = originalMime;
                manager.rejectedVideoCodec = codecs;
                manager.rejectedWidth = width;
                manager.rejectedHeight = height;

                // Dolby Vision is detected by its MIME or by codecs checked against "dvh" or
                // "dva"; it always goes to the terminal branch.
                boolean isDolbyVision = originalMime.equals("video/dolby-vision") ||
                        (codecs != null && ot2.D0(codecs, "dvh", true)) ||
                        (codecs != null && ot2.D0(codecs, "dva", true));

                if (!isDolbyVision && UrlUtils.isSupportedFormat(firstUnsupportedFormat, null, null) && !manager.softwareVideo && manager.videoTier < 3) {
                    Log.w("ExoPlayerManager", "Unsupported " + originalMime + " (" + width + "x" + height + ", codecs=" + codecs + ") — escalating to software video fallback (tier 3)");
                    // The log names tier 3 while the field is set to 2, the same one-higher
                    // numbering onPlayerError uses when it reports videoTier plus one.
                    manager.videoTier = 2;
                    ExoPlayerManager.onVideoFallbackDefaults(manager, firstUnsupportedFormat, false, 2);
                } else {
                    // Terminal branch: any of Dolby Vision, a format isSupportedFormat rejects,
                    // software video already in use, or videoTier at 3 or more leads here.
                    manager.videoUnsupported = true;
                    String reason = isDolbyVision ? "Dolby Vision video not supported on this device" : MessageBuilders.formatPair("Video codec not supported on this device (", originalMime, ")");
                    Log.e("ExoPlayerManager", TextBuilders.joinMixed(reason, " — codecs=", codecs, " | ", manager.buildDiagnostics()));
                    String diag = TextBuilders.joinAll("Video unsupported (no decoder): ", reason, " | ", manager.buildDiagnostics());

                    AttributePair tier = new AttributePair("playback.video_tier", "4");
                    AttributePair codecTag = new AttributePair("playback.rejected_video_codec", codecs != null ? codecs : originalMime);
                    AttributePair recovered = new AttributePair("playback.recovered", "false");
                    ErrorReporter.reportLevel(diag, manager.buildAnalyticsTags(tier, codecTag, recovered), null, 10);
                    activity.handlePlaybackError2(reason, true);
                }
            }
        }

        // Skipped once rendererReset is set, which this block does itself in its terminal branch,
        // so the video-only report is made once.
        if (!manager.rendererReset && !manager.audioFallbackExhausted) {
            TrackGroupIterator audioIterator = trackGroups.listIterator(0);
            boolean audioGroupExists = false;
            boolean audioSupported = false;
            String unsupportedAudioLabel = null;

            while (audioIterator.hasNext()) {
                TrackGroupInfo grp = (TrackGroupInfo) audioIterator.next();
                if (grp.group.type == 1) {
                    int trackCount = grp.length;
                    for (int i = 0; i < trackCount; i++) {
                        if (grp.isTrackSupported(i)) {
                            audioSupported = true;
                        } else if (unsupportedAudioLabel == null) {
                            FirstValue fmt = grp.getFormat(i);
                            String mime = fmt.sampleMimeType;
                            if (mime != null) {
                                // The label drops the "audio/" prefix and is uppercased with
                                // Locale.ROOT so it does not vary with the device locale; e.g.
                                // "audio/ac3" becomes "AC3". A null MIME uses the codecs string,
                                // which may also be null.
                                String prefix = StringUtils.removePrefix(mime, "audio/");
                                Locale locale = Locale.ROOT;
                                String upper = prefix.toUpperCase(locale);
                                unsupportedAudioLabel = upper;
                            } else {
                                unsupportedAudioLabel = fmt.codecs;
                            }
                        }
                        audioGroupExists = true;
                    }
                }
            }

            if (audioGroupExists && !audioSupported) {
                // The first time, with low-latency mode off and audioTier 0, software audio is
                // tried by raising the tier to 1; otherwise playback is reported as continuing
                // without audio.
                if (!manager.lowLatencyMode && manager.audioTier < 1) {
                    Log.w("ExoPlayerManager", "No decodable audio track (codec=" + unsupportedAudioLabel + ") — escalating to software audio fallback (tier 2)");
                    boolean logEnabled = AppLog.enabled;
                    AppLog.log("warning", "exo", "All audio tracks unsupported (" + unsupportedAudioLabel + ") — software audio fallback");
                    manager.audioTier = 1;
                    manager.onAudioFallback();
                } else {
                    manager.rendererReset = true;
                    Log.e("ExoPlayerManager", "Audio unsupported even in software (codec=" + unsupportedAudioLabel + ") — continuing video-only | " + manager.buildDiagnostics());
                    String err = TextBuilders.joinAll("All audio tracks unsupported (even software). codec=", unsupportedAudioLabel, " | ", manager.buildDiagnostics());
                    AttributePair tier = new AttributePair("playback.audio_tier", "4");
                    AttributePair codecTag = new AttributePair("playback.audio_codec", unsupportedAudioLabel == null ? "unknown" : unsupportedAudioLabel);
                    AttributePair recovered = new AttributePair("playback.recovered", "video-only");
                    ErrorReporter.reportLevel(err, manager.buildAnalyticsTags(tier, codecTag, recovered), SentryLevel.INFO, 2);
                    // The "unknown" default is only used for the reporting tag;
                    // reportAudioUnsupported receives the label as is, possibly null.
                    activity.reportAudioUnsupported(unsupportedAudioLabel);
                }
            }
        }

        String desiredLabel = manager.pendingMessage;
        // pendingMessage names a subtitle label to force. The break leaves only the current
        // group's loop, so each text group can add one override for a matching label. It is
        // cleared even when the player is null, so a request lasts one call.
        if (desiredLabel != null) {
            if (manager.player != null) {
                for (TrackGroupInfo textGroup : (Iterable<TrackGroupInfo>) trackGroups) {
                    if (textGroup.group.type == 3) {
                        int groupLength = textGroup.length;
                        for (int i = 0; i < groupLength; i++) {
                            FirstValue format = textGroup.getFormat(i);
                            if (w21.b(format.label, desiredLabel)) {
                                TrackOverride selection = new TrackOverride(textGroup.group, i);
                                i40 selector = manager.trackSelector;
                                SelectionOverrideBuilder builder = selector.d();
                                builder.add(selection);
                                selector.m(new SelectionCommand(builder));
                                Log.i("ExoPlayerManager", "Force-selected external subtitle: ".concat(desiredLabel));
                                break;
                            }
                        }
                    }
                }
            }
            manager.pendingMessage = null;
        }

        ArrayList activeAudioTracks = new ArrayList();
        ArrayList activeVideoTracks = new ArrayList();
        ArrayList activeSubtitleTracks = new ArrayList();

        // Both reset flags are cleared and rebuilt from this track set, so onPlayerError always
        // sees the flags of the latest tracks.
        manager.audioReset = false;
        manager.videoReset = false;

        // A LinkedHashSet counts each audio MIME once, keeping first-seen order.
        Set audioMimeTypes = new LinkedHashSet();
        TrackGroupIterator uiIterator = trackGroups.listIterator(0);

        while (uiIterator.hasNext()) {
            TrackGroupInfo grp = (TrackGroupInfo) uiIterator.next();
            TrackGroupMeta group = grp.group;
            int mediaType = group.type;
            int grpLen = grp.length;

            if (group.type == 1) {
                for (int i = 0; i < grpLen; i++) {
                    String mime = grp.getFormat(i).sampleMimeType;
                    if (mime != null) {
                        audioMimeTypes.add(mime);
                    }
                }
            }

            for (int i = 0; i < grpLen; i++) {
                FirstValue format = grp.getFormat(i);

                String language = format.language;
                String codecs = format.codecs;
                String label = format.label;
                boolean selected = grp.selected[i];

                // A selected track that cannot be played marks the renderer for a reset
                if (selected && !grp.isTrackSupported(i)) {
                    // Only audio and video set a reset flag; an unplayable selected text track is
                    // ignored here.
                    if (mediaType == 1) {
                        manager.audioReset = true;
                    } else if (mediaType == 2) {
                        manager.videoReset = true;
                    }
                }

                if (mediaType != 1) {
                    if (mediaType != 2) {
                        if (mediaType == 3) {
                            String externalId = format.id;
                            AttributePair externalIdAttr = new AttributePair("externalId", externalId);
                            // Ids are positions in each output list, counted across all groups of
                            // that type, e.g. two text groups of two tracks give ids "0" to "3".
                            AttributePair idAttr = new AttributePair("id", String.valueOf(activeSubtitleTracks.size()));
                            AttributePair titleAttr = new AttributePair("title", label);
                            AttributePair languageAttr = new AttributePair("language", language);
                            AttributePair codecAttr = new AttributePair("codec", codecs);
                            AttributePair selectedAttr = new AttributePair("isSelected", selected);

                            Map map = TrackLabels.languageIso3ToIso2;
                            // Bit 2 of roleFlags is read as the forced flag; without it the label
                            // keywords decide.
                            boolean isForced = (format.roleFlags & 2) != 0;
                            if (!isForced) {
                                List keywords = TrackLabels.extractKeywords(label);
                                isForced = TrackLabels.hasForcedKeyword(keywords);
                            }
                            AttributePair forcedAttr = new AttributePair("forced", isForced);

                            AttributeMap metadata = AttributeMap.of(externalIdAttr, idAttr, titleAttr, languageAttr, codecAttr, selectedAttr, forcedAttr);
                            activeSubtitleTracks.add(metadata);
                        }
                    } else {
                        AttributePair idAttr = new AttributePair("id", String.valueOf(activeVideoTracks.size()));
                        AttributePair codecAttr = new AttributePair("codec", codecs);
                        AttributePair widthAttr = new AttributePair("width", format.width);
                        AttributePair heightAttr = new AttributePair("height", format.height);
                        AttributePair selectedAttr = new AttributePair("isSelected", selected);

                        AttributeMap metadata = AttributeMap.of(idAttr, codecAttr, widthAttr, heightAttr, selectedAttr);
                        activeVideoTracks.add(metadata);
                    }
                } else {
                    AttributePair idAttr = new AttributePair("id", String.valueOf(activeAudioTracks.size()));
                    AttributePair titleAttr = new AttributePair("title", label);
                    AttributePair languageAttr = new AttributePair("language", language);
                    AttributePair codecAttr = new AttributePair("codec", codecs);
                    AttributePair channelsAttr = new AttributePair("channelCount", format.channelCount);
                    AttributePair rateAttr = new AttributePair("sampleRate", format.sampleRate);
                    AttributePair selectedAttr = new AttributePair("isSelected", selected);

                    AttributeMap metadata = AttributeMap.of(idAttr, titleAttr, languageAttr, codecAttr, channelsAttr, rateAttr, selectedAttr);
                    activeAudioTracks.add(metadata);
                }
            }
        }

        int audioCodecCount = audioMimeTypes.size();
        // Example: two "audio/mp4a-latm" tracks and one "audio/ac3" track store 2; onPlayerError
        // uses this count to decide whether to skip straight to software audio.
        manager.videoWidthHint = audioCodecCount;
        activity.audioTracks2 = activeAudioTracks;
        activity.subtitleTracks = activeSubtitleTracks;
        activity.updateQualityText();

        // Preferences count as applied when both addOptionView and allowRetry are set; in that
        // case, or with no audio and no subtitle tracks, only a disabled subtitle preference is
        // enforced.
        boolean preferencesApplied = activity.addOptionView && activity.allowRetry;
        boolean noSelectableTracks = activeAudioTracks.isEmpty() && activeSubtitleTracks.isEmpty();

        if (preferencesApplied || noSelectableTracks) {
            TrackPreference subtitlePreference = activity.subtitlePref;
            if (subtitlePreference != null && subtitlePreference.disabled && !activeSubtitleTracks.isEmpty()) {
                ExoPlayerManager playerManager = activity.playerManager;
                if (playerManager == null) {
                    w21.Q("manager");
                    throw null;
                }
                playerManager.selectTextTrack(-1);
                return;
            }
        } else {
            ExoPlayerManager activityManager = activity.playerManager;
            if (activityManager == null) {
                w21.Q("manager");
                throw null;
            }

            // A preference is dropped once its flag is set, so each one is applied at most once; a
            // null preference means that type is skipped during scoring.
            TrackPreference currentAudioState = activity.addOptionView ? null : activity.audioStreams;
            TrackPreference currentSubtitleState = activity.allowRetry ? null : activity.subtitlePref;

            ExoPlaybackEngine player = activityManager.player;
            TrackPrefApplyResult selectionOutcome;

            if (player == null) {
                selectionOutcome = new TrackPrefApplyResult(null, null, false, false);
            } else {
                player.syncTracks();
                // Scores the tracks the engine currently holds, read from its trackState, not the
                // track set passed to this callback.
                t03 currentTracks = (t03) player.trackState.holder.value;
                TrackGroupIterator trackIterator = currentTracks.a.listIterator(0);

                boolean containsLocalAudio = false;
                boolean containsSubtitles = false;

                int localAudioIdx = 0;
                int localAudioScore = 0;
                FirstValue topAudioFormat = null;
                Number topAudioIdx = null;

                int localTextIdx = 0;
                int localTextScore = 0;
                Integer topTextIdx = null;
                FirstValue topSubtitleFormat = null;

                // Score each track against the saved preference and keep the best group per type
                while (trackIterator.hasNext()) {
                    // Group indexes count groups of the same type only, and the text index rises
                    // even for groups that were not scored, so the index passed to selectTextTrack
                    // is the group's position among text groups.
                    TrackGroupInfo grp = (TrackGroupInfo) trackIterator.next();
                    TrackGroupMeta groupMeta = grp.group;
                    int tracksInGroup = grp.length;
                    int type = groupMeta.type;

                    if (type != 1) {
                        if (type == 3) {
                            boolean groupIsVisible = tracksInGroup > 0;
                            if (groupIsVisible) containsSubtitles = true;

                            if (currentSubtitleState != null) {
                                boolean isDisabledPref = currentSubtitleState.disabled;
                                if (!isDisabledPref && tracksInGroup > 0) {
                                    int hardCap = 0;
                                    FirstValue bestSubtitle = null;

                                    for (int i = 0; i < tracksInGroup; i++) {
                                        FirstValue candidate = grp.getFormat(i);

                                        int matchScore = -1;
                                        boolean isForcedPref = currentSubtitleState.forced;

                                        if (!isDisabledPref) {
                                            List keywords = TrackLabels.extractKeywords(candidate.label);
                                            boolean isForcedTrack = (candidate.roleFlags & 2) != 0;
                                            if (!isForcedTrack) {
                                                isForcedTrack = TrackLabels.hasForcedKeyword(keywords);
                                            }

                                            // A forced preference only matches forced tracks and
                                            // the reverse. Language scores 100 on a match, 0 when
                                            // either side has no language, and rejects the track
                                            // (score -1) when both have different languages.
                                            if (isForcedPref == isForcedTrack) {
                                                String languageTag = TrackLabels.normalizeLanguageCode(candidate.language);
                                                String prefLanguageTag = currentSubtitleState.language;

                                                int baseLangScore;
                                                if (prefLanguageTag != null) {
                                                    baseLangScore = w21.b(languageTag, prefLanguageTag) ? 100 :
                                                            languageTag != null ? -1 : 0;
                                                } else {
                                                    baseLangScore = 0;
                                                }

                                                if (baseLangScore >= 0) {
                                                    baseLangScore += currentSubtitleState.countTitleMatches(keywords);

                                                    String trackCodec = candidate.codecs;
                                                    String prefCodec = currentSubtitleState.codec;
                                                    int codecBonus = 0;

                                                    if (prefCodec != null && trackCodec != null) {
                                                        int trackLen = trackCodec.length();
                                                        if (trackLen == 0) {
                                                            codecBonus = 0;
                                                        } else {
                                                            codecBonus = prefCodec.equalsIgnoreCase(trackCodec) ? 1 : 0;
                                                        }
                                                    }

                                                    baseLangScore += codecBonus;
                                                    // Example: preferred "en", not forced, codec "wvtt";
                                                    // an "en" track with one matching title keyword and
                                                    // codec "WVTT" scores 100 + 1 + 1 = 102. A forced
                                                    // preference adds 2 to every scored track.
                                                    matchScore = baseLangScore + (isForcedPref ? 2 : 0);
                                                }
                                            }
                                        }

                                        // The best score starts at 0 and needs to be beaten, so a
                                        // track scoring 0 is never chosen; ties keep the earlier
                                        // track, and the group comparison below keeps the earlier
                                        // group.
                                        if (matchScore > hardCap) {
                                            hardCap = matchScore;
                                            bestSubtitle = candidate;
                                        }
                                    }

                                    if (hardCap > localTextScore) {
                                        localTextScore = hardCap;
                                        topTextIdx = localTextIdx;
                                        topSubtitleFormat = bestSubtitle;
                                    }
                                }
                            }
                            localTextIdx++;
                        }
                    } else {
                        boolean groupIsVisible = tracksInGroup > 0;
                        if (groupIsVisible) containsLocalAudio = true;

                        if (currentAudioState != null) {
                            boolean isDisabledPref = currentAudioState.disabled;
                            if (!isDisabledPref && tracksInGroup > 0) {
                                int hardCap = 0;
                                FirstValue bestAudio = null;

                                for (int i = 0; i < tracksInGroup; i++) {
                                    FirstValue candidate = grp.getFormat(i);

                                    int matchScore = -1;
                                    if (!isDisabledPref) {
                                        String languageTag = TrackLabels.normalizeLanguageCode(candidate.language);
                                        String prefLanguageTag = currentAudioState.language;

                                        int baseLangScore;
                                        if (prefLanguageTag != null) {
                                            baseLangScore = w21.b(languageTag, prefLanguageTag) ? 100 :
                                                    languageTag != null ? -1 : 0;
                                        } else {
                                            baseLangScore = 0;
                                        }

                                        if (baseLangScore >= 0) {
                                            List keywords = TrackLabels.extractKeywords(candidate.label);
                                            baseLangScore += currentAudioState.countTitleMatches(keywords);

                                            int trackChannels = candidate.channelCount;
                                            // A channel count of -1 is treated as unknown and
                                            // never earns the bonus.
                                            Integer safeChannels = trackChannels != -1 ? Integer.valueOf(trackChannels) : null;
                                            Integer prefChannels = currentAudioState.channelCount;

                                            int channelBonus = 0;
                                            if (prefChannels != null && safeChannels != null && prefChannels.intValue() == safeChannels.intValue()) {
                                                channelBonus = 3;
                                            }

                                            baseLangScore += channelBonus;
                                            String trackCodec = candidate.codecs;
                                            String prefCodec = currentAudioState.codec;

                                            int codecBonus = 0;
                                            if (prefCodec != null && trackCodec != null) {
                                                int trackLen = trackCodec.length();
                                                if (trackLen == 0) {
                                                    codecBonus = 0;
                                                } else {
                                                    codecBonus = prefCodec.equalsIgnoreCase(trackCodec) ? 1 : 0;
                                                }
                                            }

                                            // Example: preferred "de", 6 channels, codec "ec-3"; a
                                            // "de" 6-channel "ec-3" track scores 100 + 3 + 1 =
                                            // 104, beating a "de" stereo track at 100 when neither
                                            // label matches the title keywords.
                                            matchScore = baseLangScore + codecBonus;
                                        }
                                    }

                                    if (matchScore > hardCap) {
                                        hardCap = matchScore;
                                        bestAudio = candidate;
                                    }
                                }

                                if (hardCap > localAudioScore) {
                                    topAudioIdx = localAudioIdx;
                                    localAudioScore = hardCap;
                                    topAudioFormat = bestAudio;
                                }
                            }
                        }
                        localAudioIdx++;
                    }
                }

                // The audio choice changes only when some track scored above 0.
                if (topAudioIdx != null) {
                    activityManager.selectAudioTrack(topAudioIdx.intValue());
                }

                // A disabled subtitle preference turns text off; a preference with no scoring
                // track also turns text off when subtitles exist; with no preference the current
                // text selection is left alone.
                if (currentSubtitleState != null && currentSubtitleState.disabled) {
                    activityManager.selectTextTrack(-1);
                } else if (topTextIdx != null) {
                    activityManager.selectTextTrack(topTextIdx);
                } else if (currentSubtitleState != null && containsSubtitles) {
                    activityManager.selectTextTrack(-1);
                }

                selectionOutcome = new TrackPrefApplyResult(topAudioFormat, topSubtitleFormat, containsLocalAudio, containsSubtitles);
            }

            // The applied flags are set only when that track type was present, so a preference
            // waits for a track set that has that type. The chosen track's normalized language is
            // stored only when it yields a code.
            if (!activity.addOptionView && selectionOutcome.hadAudioTracks) {
                activity.addOptionView = true;
                Format2 chosenAudio = selectionOutcome.pickedAudio;
                if (chosenAudio != null) {
                    String lang = TrackLabels.normalizeLanguageCode(chosenAudio.language);
                    if (lang != null) {
                        activity.currentTitle = lang;
                    }
                }
            }

            if (!activity.allowRetry && selectionOutcome.hadTextTracks) {
                activity.allowRetry = true;
                Format2 chosenText = selectionOutcome.pickedSubtitle;
                if (chosenText != null) {
                    String lang = TrackLabels.normalizeLanguageCode(chosenText.language);
                    if (lang != null) {
                        activity.selectedSubtitleLang = lang;
                    }
                }

                // After subtitles are first applied, a disabled preference turns text off once
                // more.
                TrackPreference restoredPref = activity.subtitlePref;
                if (restoredPref != null && restoredPref.disabled) {
                    activityManager.selectTextTrack(-1);
                }
            }
        }
    }

    /**
     * Discontinuity reasons 1 and 2 set pendingClear on the load controller; other reasons and a
     * null controller leave it unchanged.
     */
    @Override
    public final void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
        if (reason == 1 || reason == 2) {
            AdaptiveBandwidthController vr = this.playbackManager.loadControl;
            if (vr != null) vr.pendingClear = true;
        }
    }

    /**
     * Fallback requests always restart playback through the host activity, with no checks here.
     */
    @Override
    public final void onFallbackRequested() {
        this.playbackManager.hostActivity.restartPlayback();
    }
}
