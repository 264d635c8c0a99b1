package com.dorromex.dorromex.player;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.dorromex.dorromex.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;
import org.json.JSONTokener;

import kotlin.jvm.functions.Function1;

import unnamed.ActionTask;
import unnamed.AffixStripper;
import unnamed.AppExecutors;
import unnamed.AspectRatioMode;
import unnamed.CastButtonView;
import unnamed.CastSender;
import unnamed.ChannelEntry;
import unnamed.ChannelPlaylist;
import unnamed.ExoPlayerManager;
import unnamed.LanguageUtils;
import unnamed.LazyValue;
import unnamed.LocalChannelDb;
import unnamed.NoArgFunction;
import unnamed.PlayerActionRunnable;
import unnamed.PlayerSession;
import unnamed.PlayerZappingListener;
import unnamed.PlayerTickTask;
import unnamed.ProxyHolder;
import unnamed.QualityVariant;
import unnamed.QualityVariant2;
import unnamed.RecordingRegistry;
import unnamed.RuntimeHelpers;
import unnamed.StreamInfo;
import unnamed.SwitchProvider;
import unnamed.TrackPreference;
import unnamed.DialogCallback;
import unnamed.DispatchFunction;
import unnamed.SubtitleController;
import unnamed.SubtitleDialogClickListener;
import unnamed.TrackOptionClickListener;
import unnamed.AudioTrackChangeListener;
import unnamed.LevelBar;
import unnamed.PlayerTickTask2;
import unnamed.ZappingOverlay;
import unnamed.ZappingProgram;
import unnamed.sk2;
import unnamed.mq1;
import unnamed.pu2;
import unnamed.ChannelStream;
import unnamed.ColorResources;
import unnamed.DeviceIdListenerRegistration;
import unnamed.DispatchedRunnable;
import unnamed.DoubleTapSeekListener;
import unnamed.HostController;
import unnamed.LifecycleHandle;
import unnamed.PlayerActivityDelegate;
import unnamed.PlayerBroadcastReceiver;
import unnamed.PlayerCallback;
import unnamed.PlayerConfig;
import unnamed.PlayerControlClickListener;
import unnamed.PlayerEvent;
import unnamed.PlayerSeekBarListener;
import unnamed.PlayerSettings;
import unnamed.PlayerStateHolder;
import unnamed.PlayerTouchListener;
import unnamed.PlayerTouchListener2;
import unnamed.RecordingPlayerController;
import unnamed.SkipSegment;
import unnamed.SkipSegments;
import unnamed.SkipSegmentsClient;
import unnamed.HeaderLoadTask;
import unnamed.ApiResponse;
import unnamed.AttributeMap;
import unnamed.ChannelDataCache;
import unnamed.ChannelResultHandler;
import unnamed.MessageChannelBridge;
import unnamed.StreamStartTask;
import unnamed.MacroPatterns;
import unnamed.MacroResolver;
import unnamed.SessionState;

/**
 * The native player screen. It is started by the player session channel with the stream in its
 * Intent extras, builds its views in code, drives ExoPlayerManager and answers with a result Intent
 * (lastPositionMs, durationMs, completed, lastIndex, fallbackToMpv, ...).
 */
public class NativePlayerActivity extends ComponentActivity {
    public static final int DEFAULT_STATE = 0;
    public static final int INIT_MARKER = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ExoPlayerManager playerManager;
    public ExoPlayerManager manager;
    public CastSender captionSettings;
    public CastSender castSender;
    public CastButtonView castView;
    public boolean isCastActive;
    public AudioManager audioManager;
    /** The channel database, opened when the zapping overlay first reads it (null while the file is missing); closed on destroy. */
    public LocalChannelDb channelCache2;
    /** Quality variants of a zapping channel in the category's sources; set once the category is read. */
    public unnamed.ZappingSource zappingSource;
    public final JSONObject errorMap = new JSONObject();

    // views built in onCreate
    public FrameLayout rootLayout;
    public SurfaceView surfaceView;
    public TextureView textureView;
    public pu2 subtitleView;
    public View controlsLayout;
    public View controlsOverlay;
    public View topBar;
    public View centerControls;
    public View bottomBar;
    public View bottomLeftControls;
    public View bottomRightControls;
    public View arrowSeekOverlay;
    public View startupOverlay;
    public View bufferingIndicator;
    public View bitrateView;
    public View errorOverlay;
    public TextView titleText;
    public TextView positionText;
    public TextView durationText;
    public SeekBar seekBar;
    public ImageView playPauseButton;
    public ImageView pauseIcon;
    public LinearLayout sleepTimerButton;
    public LinearLayout tracksButtonView;
    public ZappingOverlay zappingOverlay;
    public PlayerSession epgLoader;

    // what is playing
    public String currentUrl;
    public String currentChannelId;
    public JSONObject currentChannelJson;
    public String channelTitle;
    public String channelName;
    public String channelLabelOverride;
    public String catchupUrl;
    public String catchupStreamUrl;
    public String catchupId;
    public String epgKey = "";
    /** Plays the channel whose number the digit keys typed (epgKey), once they pause (PlayerActionRunnable 12). */
    public final PlayerActionRunnable channelNumberCommit = new PlayerActionRunnable(this, 12);
    public String localeTag;
    public String hdrFormat;
    public String last520Url;
    public String audioLanguage;
    public String currentTitle;
    public String selectedSubtitleLang;
    public String sessionKey;
    public String cachedTitle;
    public String passthroughMode = "auto";
    public String autoQualityTarget;
    public Map streamHeaders = new HashMap();
    public boolean isLive;
    public boolean isPro;
    public boolean isTimeshifting;
    public boolean isLiveLocked;
    public boolean isLowLatencyMode;
    public boolean isPipEnabled = true;
    public AspectRatioMode scaleMode = AspectRatioMode.FIT;
    public int videoWidth;
    public int videoHeight;
    public float lastDragFraction = 1.0f;
    public List channelList = new ArrayList();
    public List channelList2;
    public List allChannels;
    public List audioTracks = new ArrayList();
    public List audioTracks2 = new ArrayList();
    public List subtitleTracks = new ArrayList();
    public TrackPreference audioStreams;
    public TrackPreference subtitlePref;
    public boolean addOptionView;
    public boolean allowRetry;
    public final Set seenChannels = new LinkedHashSet();
    public RecordingRegistry analytics;
    public ChannelPlaylist channelPlaylist;
    public mq1 pendingPlaylistCallback;
    public boolean playlistLoading;
    public int currentIndex;
    public int lastIndex;
    public int currentSelection;
    public Integer pendingSelection;

    // positions, all in ms
    public long currentPositionMs;
    public long positionOffsetMs;
    public long durationMs;
    public long expectedDurationMs;
    public long trackedPosition;
    public long basePositionMs;
    public long catchupStart;
    public long catchupEnd;
    public long catchupStartMs;
    public long bufferEndMs;
    public long lastHideTimeMs;
    public long pipModeChangeTime;
    public boolean seeking;
    public boolean scrubbing;
    public boolean isPaused;
    public boolean isQuickSeekActive;

    // controls
    public boolean controlsVisible;
    public boolean controlsLocked3;
    public boolean controlsLocked4;
    /** While the controls are locked, the shown controls fade out again (PlayerActionRunnable 20). */
    public final PlayerActionRunnable lockedFade = new PlayerActionRunnable(this, 20);
    public boolean canAutoHide;
    public boolean isRequestPending;
    public boolean accessibilityEnabled = true;
    public final LazyValue accessibilityManagerLazy = new LazyValue(() -> getSystemService(ACCESSIBILITY_SERVICE));
    public final Set activeRequests = new LinkedHashSet();
    /** The buffering timeout (NativePlayerTask 0), posted when buffering starts and removed when it ends. */
    public Runnable hideControlsRunnable;
    public final Runnable hideControlsRunnable2 = new PlayerActionRunnable(this, 14);
    public ValueAnimator fadeAnimator;
    public boolean isMuteEnabled;
    public boolean statsVisible;
    public boolean hideOverlaysWhenMinimized = true;

    // recovery and auto quality
    public boolean canFallbackToMpv;
    public boolean hasPlaybackError;
    public boolean isAnimatingOut;
    public boolean isAttachedToWindow;
    public boolean isFinished;
    public boolean exitRequested;
    public boolean autoRecover = true;
    public boolean autoQualitySwitch;
    public boolean autoQualitySwitchEnabled;
    public boolean frameRateMismatchLogged;
    public boolean passthroughSuggested;
    public boolean isEpgExpanded;
    public int idleCounter;
    public int bufferIndex;
    public int endFadeAnimation;
    public final ArrayList bufferEvents = new ArrayList();
    public final ArrayList stallEvents = new ArrayList();
    public final ProxyHolder bufferPool = new ProxyHolder(new SwitchProvider(10), new ArrayList(), null);
    public PlayerActionRunnable dismissTask;
    public PlayerActionRunnable controlsHideTimer;
    public PlayerActionRunnable overlayRunnable;
    public PlayerActionRunnable centerHideRunnable;
    public PlayerActionRunnable gestureUpdater;

    // zapping, sleep timer, seek feedback and stall counters
    public long channelGeneration;
    public ChannelEntry currentChannel;
    public List intentChannels;
    public List zappingChannels;
    public boolean zappingLoading;
    public List bookmarks = new ArrayList();
    public String catalogFilePath;
    public String audioDescription;
    public String defaultSynopsis;
    public String lastErrorCode;
    public String currentSourceId2;
    public long requestCounter;
    public long lastBackPressMs;
    /** When the live position last moved (MultiTaskRunnable 5); the stall watchdog (PlayerTickTask2 4) reads it. */
    public Long liveSeekTarget;
    public View scrimLayer;
    public View nextEpisodeOverlay;
    public View loadingOverlay;
    public View errorContainer;
    public TextView errorMessageView;
    public TextView hintText;
    public TextView errorText;
    public TextView endTask;
    public Thread progressThread;
    public boolean controlsEnabled = true;
    public boolean controlsLocked;
    public boolean controlsLocked2;
    public boolean controlsVisible2;
    public boolean fullscreenActive;
    public boolean episodeDialogOpen;
    public boolean catalogLoading;
    public boolean blurSpoilers;
    public boolean isAudioPassthrough;
    public int audioIndex;
    public long bufferStartMs;
    public int gestureThreshold;
    public int bufferingCount;
    public int retryCount2;
    public int retryCount4;
    public long deadlineMs;
    public long bufferOffsetMs;

    // level display of the brightness and volume gestures, sleep timer, guide and episodes
    public LevelBar analyticsLogger;
    public PlayerActionRunnable autoSkipRunnable;
    /** Pending debounced seek of the seek bar (PlayerSeekBarListener); each change replaces it. */
    public Runnable autoHideRunnable;
    public PlayerTickTask2 channelInfo;
    public NoArgFunction channelSorter;
    public ZappingProgram currentProgram;
    /** Source id to the elapsedRealtime at which its shared use ends (PlayerTickTask2 kind 3). */
    public final Map channelCache = new HashMap();
    /** Keys of the episodes visited in this session; they count as watched in the episode browser. */
    public final Set audioTracksJson = new LinkedHashSet();

    // the host of the player's fragments, stream updates and session commands, device id, recording
    public final HostController changeNotifier = new HostController(new PlayerActivityDelegate(this));
    public final PlayerSettings settings = new PlayerSettings();
    public final PlayerStateHolder playerStateHolder = new PlayerStateHolder();
    /** Menu providers that the fragments handed to this host. */
    public final List hostMenuProviders = new ArrayList();
    public final PlayerBroadcastReceiver streamUpdateReceiver = new PlayerBroadcastReceiver(this, 0);
    public final PlayerBroadcastReceiver sessionCommandReceiver = new PlayerBroadcastReceiver(this, 1);
    public DeviceIdListenerRegistration deviceIdRegistration;
    public RecordingPlayerController recordingController;
    /** Saves the watch position to the profile's history while a film or an episode plays. */
    public unnamed.ProgressSaver progressSaver;
    /** Tells the server every 15 s that the live stream still plays; it also fetches the subscription for the Pro check. */
    public unnamed.StreamHeartbeat streamHeartbeat;
    /** Ends a series of double taps 600 ms after its last tap (PlayerActionRunnable 29). */
    public final PlayerActionRunnable overlayHider = new PlayerActionRunnable(this, 29);
    /** Hides the arrow-seek feedback a second after the last arrow seek (PlayerActionRunnable 28). */
    public final PlayerActionRunnable arrowSeekHider = new PlayerActionRunnable(this, 28);
    /** The mini player is minimized (its Back or the start call); the session's restore brings it back. */
    public boolean minimized;
    /** The intro, recap or outro segment that plays now; the skip control shows while it is set. */
    public SkipSegment activeSkipSegment;
    public TextView skipButton;
    /** The live stream to come back to while a catch-up stream plays. */
    public String timeshiftLiveUrl;
    /** Channels and guide days that the Dart side answered, by call key. */
    public final ChannelDataCache channelDataCache = new ChannelDataCache();
    /** The skippable parts of the playing episode, once fetched. */
    public SkipSegments skipSegments;
    public TextView liveButton;
    public ImageView fullscreenButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.currentUrl = intent.getStringExtra("url");
        this.isLive = intent.getBooleanExtra("isLive", false);
        this.isPro = intent.getBooleanExtra("isPro", false);
        this.autoQualitySwitch = intent.getBooleanExtra("autoQualitySwitch", false);
        this.autoQualitySwitchEnabled = this.autoQualitySwitch;
        this.expectedDurationMs = intent.getLongExtra("expectedDurationMs", 0L);
        this.currentPositionMs = intent.getLongExtra("startPositionMs", 0L);
        this.passthroughMode = valueOr(intent.getStringExtra("audioPassthroughMode"), "auto");
        this.currentChannelId = intent.getStringExtra("channelId");
        this.currentIndex = intent.getIntExtra("currentIndex", 0);
        this.catalogFilePath = intent.getStringExtra("episodeCatalogPath");
        this.lastIndex = this.currentIndex;
        this.channelPlaylist = parsePlaylist(intent.getStringExtra("channelsJson"), this.currentIndex);
        this.audioTracks = parseQualityVariants(intent.getStringExtra("qualityVariantsJson"));
        // Track preferences of the start call (as TrackPreference.toJson writes them, else the audio language alone);
        // PlayerEventListener applies them when tracks appear, AudioTrackChangeListener stores under the scope.
        this.sessionKey = intent.getStringExtra("trackPrefScope");
        this.audioStreams = TrackPreference.fromJson(intent.getStringExtra("preferredAudioPref"));
        if (audioStreams == null && intent.getStringExtra("preferredAudioLang") != null) {
            this.audioStreams = new TrackPreference(LanguageUtils.normalizeLanguageCode(intent.getStringExtra("preferredAudioLang")),
                    null, Collections.emptyList(), null, null, false, false);
        }
        this.subtitlePref = TrackPreference.fromJson(intent.getStringExtra("preferredSubtitlePref"));
        this.streamHeaders = parseHeaders(intent.getStringExtra("streamHeadersJson"));
        if (intent.getBooleanExtra("isReplay", false)) {
            // A replay plays inside its programme: the timeshift window from its start to start + duration.
            this.isTimeshifting = true;
            this.catchupStart = intent.getLongExtra("replayStartEpochSeconds", 0L) * 1000L;
            this.catchupEnd = catchupStart + expectedDurationMs;
            this.basePositionMs = catchupStart;
        }
        upcomingQueue.addAll(parseEpisodes(intent.getStringExtra("episodeQueueJson")));
        buildViews(intent.getStringExtra("title"));
        // Back answers the session with the position (DialogCallback 17); an open zapping overlay closes first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (zappingOverlay.getVisibility() == View.VISIBLE || (epgLoader != null && epgLoader.showing)) {
                    cancelZapping();
                } else {
                    new DialogCallback(NativePlayerActivity.this, 17).invoke();
                }
            }
        });
        this.playerManager = new ExoPlayerManager(this, this, intent.getStringExtra("sourceDnsMapJson"));
        this.manager = this.playerManager;
        this.playerManager.surfaceView = this.surfaceView;
        // Cast: the route button looks for a device; ChipClickListener 3 and 5 tell when casting fails.
        this.captionSettings = new CastSender(this, () -> new unnamed.Media(currentUrl, titleText.getText().toString(), isLive, currentPositionMs),
                new unnamed.Scheduler(mainHandler, 1000L), () -> {
                    pausePlayback();
                    return null;
                }, () -> null, position -> {
                    seekTo((Long) position);
                    resumePlayback();
                }, () -> { }, () -> {
                    syncPlaybackState();
                    return null;
                }, new unnamed.ChipClickListener(this, 3), new unnamed.ChipClickListener(this, 5));
        this.castSender = captionSettings;
        captionSettings.connect(new unnamed.ig1());
        addOnConfigurationChangedListener(new PlayerCallback(this, 0)::accept);
        addOnNewIntentListener(new PlayerCallback(this, 1)::accept);
        IntentFilter streamUpdates = new IntentFilter("com.dorromex.dorromex.STREMIO_QUALITY_VARIANTS");
        streamUpdates.addAction("com.dorromex.dorromex.PAUSE_SYNOPSIS");
        streamUpdates.addAction("com.dorromex.dorromex.EXTERNAL_SUBTITLES");
        ColorResources.registerReceiver(this, streamUpdateReceiver, streamUpdates, null, 4);
        IntentFilter sessionCommands = new IntentFilter("com.dorromex.dorromex.player.SESSION_COMMAND");
        sessionCommands.addAction("com.dorromex.dorromex.player.LIVE_ADDON_RESOLVED");
        ColorResources.registerReceiver(this, sessionCommandReceiver, sessionCommands, null, 4);
        if (isLive) {
            this.recordingController = new RecordingPlayerController(this, false, this::recordingJob,
                    sourceId -> releaseForRecording((String) sourceId), sourceId -> stopForRecording((String) sourceId), (dialog, content) -> {
                        ((AlertDialog) dialog).show();
                        showDialog((AlertDialog) dialog, () -> null);
                        return null;
                    }, (job, error) -> null);
        }
        mainHandler.post(new PlayerActionRunnable(this, 1));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.settings.savedState = outState;
        this.changeNotifier.stateSaved = true;
    }

    // ---- host of the player's fragments (PlayerActivityDelegate) ----

    public final LifecycleHandle getLifecycleOwner() {
        return new LifecycleHandle(getLifecycle());
    }

    public final PlayerConfig getConfig() {
        return new PlayerConfig(getResources().getConfiguration());
    }

    public final void dispatchPlayerEvent(PlayerEvent event) {
        hostMenuProviders.add(event);
    }

    public final void dispatchPlaybackEvent(PlayerEvent event) {
        hostMenuProviders.remove(event);
    }

    // ---- recording from the player (RecordingPlayerController) ----

    /**
     * The recording job for what plays: the channel and its source, the programme's end, the source's
     * account address from the Xtream credentials; without Pro the entitlement has ended.
     */
    public final JSONObject recordingJob() {
        ChannelEntry channel = playingChannel();
        String sourceId = channel != null ? channel.sourceId : getSourceId();
        if (currentUrl == null || sourceId == null) {
            return null;
        }
        try {
            JSONObject job = new JSONObject().put("profileId", getIntent().getStringExtra("profileId")).put("sourceId", sourceId)
                    .put("channelId", currentChannelId).put("title", titleText.getText().toString()).put("streamUrl", currentUrl)
                    .put("epgEndMs", currentProgram != null ? currentProgram.endMs : 0L);
            JSONObject account = new JSONObject(valueOr(getIntent().getStringExtra("xtreamCredentialsJson"), "{}")).optJSONObject(sourceId);
            if (account != null) {
                job.put("accountInfoUrl", android.net.Uri.parse(account.optString("host").replaceAll("/+$", "") + "/player_api.php").buildUpon()
                        .appendQueryParameter("username", account.optString("username"))
                        .appendQueryParameter("password", account.optString("password")).build().toString());
            }
            if (!isPro) {
                job.put("entitlementUntilMs", 0L);
            }
            return job;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** A recording that was to take this player's place starts: the player closes for it. */
    public final Boolean releaseForRecording(String sourceId) {
        finishWithResult(this, null, null, 7);
        return Boolean.TRUE;
    }

    /** A recording on this source starts and no connection is left for watching: playback stops. */
    public final Object stopForRecording(String sourceId) {
        // The shared use of the source ends now (PlayerTickTask2 3 ends the stream).
        channelCache.put(sourceId, android.os.SystemClock.elapsedRealtime());
        return null;
    }

    /** The part of the start that needs the views laid out: player settings and the first load. */
    public final void onDeferredCreate() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Intent intent = getIntent();
        Map settings = new HashMap();
        settings.put("minBufferMs", intent.getIntExtra("bufferMinMs", 30000));
        settings.put("maxBufferMs", intent.getIntExtra("bufferMaxMs", 60000));
        settings.put("bufferForPlaybackMs", intent.getIntExtra("bufferPlaybackMs", 0));
        settings.put("bufferAuto", intent.getBooleanExtra("bufferAuto", false) ? 1 : 0);
        settings.put("lowLatencyLive", intent.getBooleanExtra("lowLatencyLive", false) ? 1 : 0);
        playerManager.configure(settings, valueOr(intent.getStringExtra("tunnelingMode"), "auto"), passthroughMode,
                intent.getBooleanExtra("forceFrameRateMatching", false));
        playerManager.attachVideoSurface();
        // Without a subtitle preference the start call's language picks the text track ("no" is off).
        if (subtitlePref == null && intent.getStringExtra("preferredSubtitleLang") != null) {
            playerManager.setSubtitleLanguage(intent.getStringExtra("preferredSubtitleLang"));
        }
        // Contexts tell their device id from Android 14 on.
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            this.deviceIdRegistration = new DeviceIdListenerRegistration(playerManager.player, this);
        }
        startCurrent(currentPositionMs);
        loadSkipSegments();
        // The dropped-frames check, the end of a source shared with a recording, the stall watchdog.
        mainHandler.post(new PlayerTickTask2(this, 0));
        if (isLive) {
            mainHandler.post(new PlayerTickTask2(this, 3));
        }
        mainHandler.post(new PlayerTickTask2(this, 4));
        startProgressAndHeartbeat(intent);
        // A mini player asked to start minimized goes back at once, as its Back does (MiniPlayerCallback).
        if (intent.getBooleanExtra("startMinimized", false) && intent.getBooleanExtra("inAppMiniPlayer", false)) {
            minimize();
        }
        if (channelPlaylist != null) {
            new PlayerActionRunnable(this, 3).run();
        }
    }

    /**
     * Watch progress of a film or an episode (ProgressSaver) and the live heartbeat (StreamHeartbeat), on the app's
     * server that the start call names (heartbeatApiBaseUrl, heartbeatAccessToken, heartbeatRefreshToken,
     * heartbeatDeviceId); the progress goes to the profile's history under the session id.
     */
    private void startProgressAndHeartbeat(Intent intent) {
        String baseUrl = intent.getStringExtra("heartbeatApiBaseUrl");
        String accessToken = intent.getStringExtra("heartbeatAccessToken");
        String refreshToken = intent.getStringExtra("heartbeatRefreshToken");
        String deviceId = intent.getStringExtra("heartbeatDeviceId");
        String profileId = intent.getStringExtra("profileId");
        if (baseUrl == null || accessToken == null) {
            return;
        }
        if (!isLive && profileId != null) {
            unnamed.ProgressSaver saver = new unnamed.ProgressSaver(baseUrl, accessToken, refreshToken, profileId,
                    intent.getStringExtra("sessionId"), 30000L);
            saver.positionProvider = () -> new ApiResponse(currentPositionMs, durationMs);
            saver.episodeId = intent.getStringExtra("episodeId");
            saver.episodeSeason = intent.hasExtra("episodeSeason") ? intent.getIntExtra("episodeSeason", 0) : null;
            saver.episodeNumber = intent.hasExtra("episodeNumber") ? intent.getIntExtra("episodeNumber", 0) : null;
            saver.episodeTitle = intent.getStringExtra("episodeTitle");
            saver.episodeStreamUrl = intent.getStringExtra("episodeStreamUrl");
            saver.tmdbId = intent.hasExtra("tmdbId") ? intent.getIntExtra("tmdbId", 0) : null;
            saver.contentType = intent.getStringExtra("contentType");
            saver.sourceId = getSourceId();
            saver.sourceLocalRef = intent.getStringExtra("sourceLocalRef");
            this.progressSaver = saver;
            saver.startPeriodic();
        }
        if (deviceId != null) {
            // A source_share_ refusal ends the shared stream; the share notice of an answer changes nothing here.
            this.streamHeartbeat = new unnamed.StreamHeartbeat(baseUrl, accessToken, refreshToken, deviceId, () -> {
                showSharedSourceEnded();
                return null;
            }, new unnamed.StreamOptions(share -> null));
            if (isLive) {
                streamHeartbeat.startHeartbeat();
            }
        }
    }

    /** The channels of a playlist, parsed off the main thread; without a URL to play, the start channel plays. */
    public final void applyPlaylist(ChannelPlaylist playlist, List channels) {
        this.channelList = channels;
        this.intentChannels = new ArrayList(channels);
        if (channels.isEmpty()) {
            return;
        }
        // The programme on air and the seek bar follow the channel list.
        mainHandler.post(new PlayerTickTask2(this, 1));
        mainHandler.post(new PlayerTickTask2(this, 2));
        int index = Math.max(0, Math.min(playlist.startIndex, channels.size() - 1));
        if (currentUrl == null) {
            selectStreamSource(index, false);
        } else {
            this.currentIndex = index;
            this.lastIndex = index;
        }
    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(streamUpdateReceiver);
        unregisterReceiver(sessionCommandReceiver);
        if (deviceIdRegistration != null) {
            deviceIdRegistration.unregister();
        }
        if (progressSaver != null) {
            progressSaver.handler.removeCallbacks(progressSaver.saveRunnable);
            progressSaver.saveProgress(false);
        }
        if (streamHeartbeat != null) {
            streamHeartbeat.handler.removeCallbacks(streamHeartbeat.heartbeatTask);
        }
        if (epgLoader != null) {
            epgLoader.handler.removeCallbacksAndMessages(null);
        }
        if (recordingController != null) {
            recordingController.released = true;
            unregisterReceiver(recordingController.recordingReceiver);
        }
        if (playerManager != null) {
            playerManager.dispose();
        }
        if (channelCache2 != null) {
            ((SQLiteDatabase) channelCache2.db).close();
        }
        super.onDestroy();
    }

    private void buildViews(String title) {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        this.rootLayout = root;
        this.surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        this.subtitleView = new pu2(this);
        subtitleView.setTextSize(2, subtitleTextSize(new SubtitleController(this)));
        root.addView(subtitleView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        LinearLayout controls = new LinearLayout(this);
        controls.setOrientation(LinearLayout.VERTICAL);
        controls.setBackgroundColor(0x66000000);
        this.controlsLayout = controls;
        this.controlsOverlay = controls;
        LinearLayout top = new LinearLayout(this);
        top.setPadding(dp(16), dp(16), dp(16), dp(8));
        this.topBar = top;
        this.titleText = whiteText(title == null ? "" : title, 18);
        titleText.setOnClickListener(new PlayerControlClickListener(this, 0));
        top.addView(titleText, new LinearLayout.LayoutParams(0, -2, 1.0f));
        this.bitrateView = whiteText("", 14);
        bitrateView.setVisibility(View.GONE);
        bitrateView.setOnClickListener(new PlayerControlClickListener(this, 5));
        top.addView(bitrateView);
        ImageView close = new ImageView(this);
        close.setImageResource(R.drawable.ic_close);
        close.setOnClickListener(new PlayerControlClickListener(this, 2));
        top.addView(labelled(close, 40, R.string.player_close));
        TextView cast = whiteText(getString(R.string.player_cast), 14);
        cast.setFocusable(true);
        cast.setOnClickListener(v -> new unnamed.ChipClickListener(this, 0).invoke());
        top.addView(cast);
        // The cast route button: pressed by the cast control, it looks for a device.
        this.castView = new CastButtonView(this);
        castView.setVisibility(View.GONE);
        top.addView(castView);
        controls.addView(top, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout center = new LinearLayout(this);
        center.setGravity(Gravity.CENTER);
        this.centerControls = center;
        this.playPauseButton = new ImageView(this);
        playPauseButton.setImageResource(R.drawable.ic_play_pause);
        playPauseButton.setOnClickListener(new PlayerControlClickListener(this, 13));
        TextView rewind = whiteText(getString(R.string.seek_rewind_seconds, 10), 18);
        rewind.setOnClickListener(new PlayerControlClickListener(this, 12));
        TextView forward = whiteText(getString(R.string.seek_forward_seconds, 10), 18);
        forward.setOnClickListener(new PlayerControlClickListener(this, 14));
        center.addView(rewind);
        center.addView(labelled(playPauseButton, 64, R.string.player_play_pause));
        center.addView(forward);
        controls.addView(center, new LinearLayout.LayoutParams(-1, 0, 1.0f));

        LinearLayout bottom = new LinearLayout(this);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(dp(16), dp(8), dp(16), dp(16));
        this.bottomBar = bottom;
        this.positionText = whiteText("0:00", 14);
        this.seekBar = new SeekBar(this);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this, seekBar));
        LinearLayout left = new LinearLayout(this);
        this.bottomLeftControls = left;
        this.liveButton = whiteText(getString(R.string.player_live), 14);
        liveButton.setOnClickListener(new PlayerControlClickListener(this, 9));
        liveButton.setVisibility(View.GONE);
        TextView nextEpisode = whiteText(getString(R.string.player_next_episode), 14);
        nextEpisode.setOnClickListener(new PlayerControlClickListener(this, 15));
        nextEpisode.setFocusable(true);
        // The next-episode overlay: the countdown (PlayerTickTask2 5) and the button; a touch on it shows the button.
        LinearLayout nextEpisodeOverlay = new LinearLayout(this);
        nextEpisodeOverlay.setGravity(Gravity.CENTER_VERTICAL);
        nextEpisodeOverlay.setBackgroundColor(0xCC000000);
        nextEpisodeOverlay.setVisibility(View.GONE);
        nextEpisodeOverlay.setOnTouchListener(new PlayerTouchListener2(this));
        this.errorText = whiteText("", 14);
        nextEpisodeOverlay.addView(errorText);
        nextEpisodeOverlay.addView(nextEpisode);
        this.nextEpisodeOverlay = nextEpisodeOverlay;
        root.addView(nextEpisodeOverlay, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        this.skipButton = whiteText(getString(R.string.player_skip), 14);
        skipButton.setOnClickListener(new PlayerControlClickListener(this, 8));
        skipButton.setVisibility(View.GONE);
        left.addView(liveButton);
        left.addView(skipButton);
        bottom.addView(left);
        this.durationText = whiteText("0:00", 14);
        bottom.addView(positionText);
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, -2, 1.0f));
        bottom.addView(durationText);
        LinearLayout right = new LinearLayout(this);
        this.bottomRightControls = right;
        this.tracksButtonView = button(R.drawable.ic_player_languages, R.string.player_tracks);
        tracksButtonView.setOnClickListener(v -> showTrackDialog());
        this.sleepTimerButton = new LinearLayout(this);
        sleepTimerButton.setFocusable(true);
        this.endTask = whiteText(getString(R.string.player_options), 14);
        sleepTimerButton.addView(endTask);
        sleepTimerButton.setOnClickListener(v -> new DialogCallback(this, -1).invoke());
        this.fullscreenButton = new ImageView(this);
        fullscreenButton.setImageResource(R.drawable.ic_fullscreen);
        fullscreenButton.setOnClickListener(new PlayerControlClickListener(this, 16));
        TextView aspectRatio = whiteText(getString(R.string.player_aspect_ratio), 14);
        aspectRatio.setFocusable(true);
        aspectRatio.setOnClickListener(v -> new unnamed.ChipClickListener(this, 1).invoke());
        right.addView(aspectRatio);
        right.addView(tracksButtonView);
        right.addView(sleepTimerButton);
        right.addView(labelled(fullscreenButton, 40, R.string.player_fullscreen));
        bottom.addView(right);
        controls.addView(bottom, new LinearLayout.LayoutParams(-1, -2));
        // The pause screen: the programme's title and synopsis over a paused stream.
        this.scrimLayer = whiteText("", 16);
        scrimLayer.setBackgroundColor(0xCC000000);
        scrimLayer.setVisibility(View.GONE);
        scrimLayer.setOnClickListener(new PlayerControlClickListener(this, 3));
        root.addView(scrimLayer, new FrameLayout.LayoutParams(-1, -1));
        root.addView(controls, new FrameLayout.LayoutParams(-1, -1));
        root.setOnTouchListener(new PlayerTouchListener(this, new GestureDetector(this, new DoubleTapSeekListener(this))));
        // The double-tap feedback: forward on the right, back on the left.
        this.errorMessageView = whiteText("", 20);
        this.loadingOverlay = errorMessageView;
        this.hintText = whiteText("", 20);
        this.errorContainer = hintText;
        loadingOverlay.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        root.addView(loadingOverlay, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.END));
        root.addView(errorContainer, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.START));

        this.arrowSeekOverlay = whiteText("", 24);
        arrowSeekOverlay.setVisibility(View.GONE);
        root.addView(arrowSeekOverlay, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        this.bufferingIndicator = new ProgressBar(this);
        bufferingIndicator.setVisibility(View.GONE);
        root.addView(bufferingIndicator, new FrameLayout.LayoutParams(dp(56), dp(56), Gravity.CENTER));
        this.startupOverlay = new ProgressBar(this);
        root.addView(startupOverlay, new FrameLayout.LayoutParams(dp(56), dp(56), Gravity.CENTER));
        this.analyticsLogger = new LevelBar(this);
        root.addView(analyticsLogger, new FrameLayout.LayoutParams(dp(200), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        this.zappingOverlay = new ZappingOverlay(this);
        zappingOverlay.setListener(new PlayerZappingListener(this));
        zappingOverlay.setVisibility(View.GONE);
        root.addView(zappingOverlay, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
        scheduleControlsHide();
    }

    private TextView whiteText(String text, int sizeSp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(2, sizeSp);
        view.setPadding(dp(8), 0, dp(8), 0);
        return view;
    }

    private LinearLayout button(int iconRes, int wordRes) {
        ImageView icon = new ImageView(this);
        icon.setImageResource(iconRes);
        LinearLayout holder = labelled(icon, 40, wordRes);
        holder.setFocusable(true);
        return holder;
    }

    /** The control's icon (a placeholder shape) with its word below; a touch on the word clicks the icon. */
    private LinearLayout labelled(ImageView icon, int sizeDp, int wordRes) {
        LinearLayout holder = new LinearLayout(this);
        holder.setOrientation(LinearLayout.VERTICAL);
        holder.setGravity(Gravity.CENTER_HORIZONTAL);
        holder.addView(icon, new LinearLayout.LayoutParams(dp(sizeDp), dp(sizeDp)));
        holder.addView(whiteText(getString(wordRes), 12), new LinearLayout.LayoutParams(-2, -2));
        holder.setOnClickListener(v -> icon.performClick());
        holder.setFocusable(false);
        return holder;
    }

    private static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private static ChannelPlaylist parsePlaylist(String json, int startIndex) {
        if (json == null) {
            return null;
        }
        try {
            return new ChannelPlaylist(new JSONArray(json), startIndex);
        } catch (Exception e) {
            Log.w("NativePlayerActivity", "Invalid channelsJson", e);
            return null;
        }
    }

    public static ArrayList parseQualityVariants(String json) {
        ArrayList variants = new ArrayList();
        if (json == null) {
            return variants;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                variants.add(QualityVariant.fromJson(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            Log.w("NativePlayerActivity", "Invalid qualityVariantsJson", e);
        }
        return variants;
    }

    /** The stream's HTTP headers as a JSON object of names to values (a channel's streamHeaders shape); none when absent. */
    public static Map parseHeaders(String json) {
        Map headers = new HashMap();
        try {
            JSONObject given = json == null ? new JSONObject() : new JSONObject(json);
            for (Iterator keys = given.keys(); keys.hasNext(); ) {
                String name = (String) keys.next();
                headers.put(name, given.optString(name));
            }
        } catch (JSONException e) {
            Log.w("NativePlayerActivity", "Invalid streamHeadersJson", e);
        }
        return headers;
    }

    /** The episodes of a JSON array (the start call's episode queue). */
    public static List parseEpisodes(String json) {
        List episodes = new ArrayList();
        try {
            JSONArray array = new JSONArray(valueOr(json, "[]"));
            for (int i = 0; i < array.length(); i++) {
                if (array.optJSONObject(i) != null) {
                    episodes.add(array.optJSONObject(i));
                }
            }
        } catch (JSONException e) {
            Log.w("NativePlayerActivity", "Invalid episodeQueueJson", e);
        }
        return episodes;
    }

    // ---- result ----

    /** Answers the session channel and closes. Null arguments stand for their defaults. */
    public static void finishWithResult(NativePlayerActivity activity, Boolean fallbackToMpv, String codecFallbackMime, int defaults) {
        Intent data = new Intent();
        data.putExtra("lastPositionMs", activity.currentPositionMs);
        data.putExtra("durationMs", activity.durationMs);
        data.putExtra("completed", activity.isFinished);
        data.putExtra("reachedEnd", activity.isFinished);
        // The session handler picks the channel-list result by lastIndex alone.
        if (activity.hasPlaylist()) {
            data.putExtra("lastIndex", activity.currentIndex);
        }
        data.putExtra("selectedAudioLang", activity.currentTitle);
        data.putExtra("selectedSubtitleLang", activity.selectedSubtitleLang);
        if (activity.subtitlePref != null) {
            data.putExtra("selectedSubtitlePref", activity.subtitlePref.toJson());
        }
        data.putExtra("nextEpisode", activity.nextEpisodeRequested);
        // The sleep timer's close alone passes 6 (its one given argument, the rest left to their defaults).
        data.putExtra("sleepTimerExpired", defaults == 6);
        if (activity.catalogueSearchTitle != null) {
            data.putExtra("catalogueSearchTitle", activity.catalogueSearchTitle);
        }
        // Episodes that played here after the first: the one playing now, those chained and those visited.
        if (activity.currentEpisode != null) {
            data.putExtra("selectedEpisodeKey", activity.currentEpisode.optString("key"));
            data.putExtra("currentEpisodeJson", activity.currentEpisode.toString());
            data.putExtra("chainedEpisodesJson", activity.chainedEpisodes.toString());
        }
        if (!activity.audioTracksJson.isEmpty()) {
            data.putExtra("visitedEpisodesJson", new JSONArray(activity.audioTracksJson).toString());
        }
        if (Boolean.TRUE.equals(fallbackToMpv)) {
            data.putExtra("fallbackToMpv", true);
            data.putExtra("fallbackUrl", activity.currentUrl);
            data.putExtra("mpvCodecFallbackMime", codecFallbackMime);
        }
        activity.exitRequested = true;
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

    public static void finishWithResult$default(NativePlayerActivity activity, Boolean fallbackToMpv, String codecFallbackMime, int defaults) {
        finishWithResult(activity, fallbackToMpv, codecFallbackMime, defaults);
    }

    public final boolean shouldFallbackToMpv() {
        return getIntent().getBooleanExtra("fallbackToMpv", false) && canFallbackToMpv && !isCastActive && !isFinishing();
    }

    public final void fallbackToMpv(boolean codecFailure) {
        finishWithResult(this, Boolean.TRUE, codecFailure ? playerManager.currentVideoMime() : null, 0);
    }

    public final void onAudioFallbackExhausted(String codecLabel) {
        if (getIntent().getBooleanExtra("codecFallbackToMpv", true)) {
            finishWithResult(this, Boolean.TRUE, codecLabel, 0);
        } else {
            reportAudioUnsupported(codecLabel);
        }
    }

    // ---- playback ----

    public final boolean hasPlaylist() {
        return !channelList.isEmpty();
    }

    public final boolean isTimeshift() {
        return isTimeshifting || (currentUrl != null && ExoPlayerManager.isTimeshiftUrl(currentUrl));
    }

    public final boolean isMinimized() {
        return isInPictureInPictureMode();
    }

    /** Live streams show no position; the tick only notes when the position last moved. */
    public final boolean isPositionTracking() {
        return isLive && !isTimeshifting;
    }

    /** The source of what plays: the playing channel's on a channel list, else the one the start call names. */
    public final String getSourceId() {
        ChannelEntry channel = playingChannel();
        return channel != null && channel.sourceId != null ? channel.sourceId : getIntent().getStringExtra("sourceId");
    }

    public final void loadUrl(String url) {
        this.currentUrl = url;
        this.hasPlaybackError = false;
    }

    private void startCurrent(long startPositionMs) {
        if (currentUrl == null) {
            return;
        }
        ExoPlayerManager.openStream(playerManager, currentUrl, streamHeaders, isLive, startPositionMs, null, 0L, 0x70);
    }

    public final void restartPlayback() {
        // A live add-on's stream is asked for anew (LiveAddonReceiver); LIVE_ADDON_RESOLVED with this request's id plays it.
        if (getIntent().getStringExtra("liveAddonInstallationId") != null) {
            this.requestCounter++;
            sendBroadcast(new Intent("com.dorromex.dorromex.player.RESOLVE_LIVE_ADDON").setPackage(getPackageName())
                    .putExtra("sessionId", getIntent().getStringExtra("sessionId")).putExtra("sourceId", getSourceId())
                    .putExtra("channelId", currentChannelId).putExtra("requestId", requestCounter));
            return;
        }
        removePendingOverlay();
        playerManager.clearPlaylist();
        startCurrent(isLive ? 0L : currentPositionMs);
    }

    public final void selectStreamSource(int index, boolean keepPosition) {
        ChannelEntry entry = (ChannelEntry) channelList.get(index);
        this.currentIndex = index;
        this.lastIndex = index;
        loadSource(entry);
    }

    public final void applySelection(Integer index) {
        this.currentSelection = index.intValue();
        selectStreamSource(index.intValue(), false);
    }

    /** Plays a zapping channel from the start of its live stream. */
    public final void loadSource(ChannelEntry entry) {
        loadUrl(entry.streamUrl);
        this.streamHeaders = entry.headers;
        this.currentChannelId = entry.id;
        this.channelTitle = entry.id;
        this.catchupStreamUrl = entry.streamUrl;
        this.currentProgram = entry.program;
        if (titleText != null) {
            titleText.setText(entry.fallbackTitle);
        }
        playerManager.clearPlaylist();
        startCurrent(0L);
        openChannel(entry.id, entry.key, entry.groupKey, null);
    }

    /** A zapping channel choice: ChannelSwitchTask plays the saved quality variant or offers them; one source plays at once. */
    public final void commitChannelSwitch(ChannelEntry entry) {
        if (zappingSource == null) {
            loadSource(entry);
            return;
        }
        zappingSource.getQualityVariants(entry.id, new unnamed.TaskCallback(new unnamed.ResultCallback(this, entry, catchupStart, catchupEnd, 0)),
                new unnamed.TaskCallback(new unnamed.ResultCallback(this, entry, catchupStart, catchupEnd, 1)));
    }

    /** Tells the Flutter side which channel now plays. */
    public final void openChannel(String channelId, String variantKey, String groupKey, Boolean playingConfirmed) {
        this.currentChannelId = channelId;
        Intent identity = new Intent("com.dorromex.dorromex.player.SESSION_IDENTITY").setPackage(getPackageName());
        identity.putExtra("sessionId", getIntent().getStringExtra("sessionId"));
        identity.putExtra("isLive", isLive);
        identity.putExtra("channelId", channelId);
        identity.putExtra("sourceId", valueOr(getIntent().getStringExtra("livePresentationSourceId"), getSourceId()));
        identity.putExtra("liveGroupKey", groupKey);
        identity.putExtra("liveAddonInstallationId", getIntent().getStringExtra("liveAddonInstallationId"));
        identity.putExtra("playingConfirmed", Boolean.TRUE.equals(playingConfirmed));
        sendBroadcast(identity);
    }

    /** Position of the channel in the playlist, added at the end when it is not there yet. */
    public final int indexOfOrAddStream(ChannelEntry entry) {
        for (int i = 0; i < channelList.size(); i++) {
            ChannelEntry known = (ChannelEntry) channelList.get(i);
            if (known.id.equals(entry.id) && known.streamUrl.equals(entry.streamUrl)) {
                return i;
            }
        }
        channelList.add(entry);
        return channelList.size() - 1;
    }

    /** The playlist entry for one quality variant of a channel. */
    public final ChannelEntry buildStreamInfo(QualityVariant2 variant) {
        return new ChannelEntry(variant.id, variant.title, null, null, variant.streamUrl, false, 0, variant.key, null, null,
                null, null, null, null, null, null, null, 0, variant.headers);
    }

    /** Headers for a channel's stream; they also go with later reloads of it. */
    public final Map buildChannelUrl(String channelId, Map headers) {
        this.streamHeaders = headers;
        return headers;
    }

    public final int indexOfQualityVariant(String variantId, List variants) {
        setTrackOptions(variantId, variants);
        for (int i = 0; i < variants.size(); i++) {
            if (((QualityVariant2) variants.get(i)).id.equals(variantId)) {
                return i;
            }
        }
        return -1;
    }

    /** Fills the zapping list and focuses the channel that plays. */
    public final void refreshChannels(ZappingOverlay overlay, List channels, String playingUrl, String label) {
        overlay.channelAdapter.items = channels;
        overlay.channelAdapter.observable.b();
        if (overlay.loadingView != null) {
            overlay.loadingView.setVisibility(View.GONE);
        }
        overlay.channelRecycler.setVisibility(View.VISIBLE);
        int index = 0;
        for (int i = 0; i < channels.size(); i++) {
            if (((ChannelEntry) channels.get(i)).streamUrl.equals(playingUrl)) {
                index = i;
            }
        }
        overlay.selectedIndex = index;
        overlay.showCurrentProgram(index);
        overlay.scrollAndFocus(overlay.channelRecycler, index);
        // The open overlay blocks row focus, so the focused channel's guide is asked for here.
        if (overlay.listener != null) {
            overlay.listener.onChannelFocused(index);
        }
    }

    public final void setTrackOptions(String trackId, List variants) {
        this.channelTitle = trackId;
    }

    public final int findTrackIndex(String channelId, String groupKey, List channels) {
        for (int i = 0; i < channels.size(); i++) {
            ChannelEntry entry = (ChannelEntry) channels.get(i);
            if (entry.id.equals(channelId) && (groupKey == null || groupKey.equals(entry.groupKey))) {
                return i;
            }
        }
        return 0;
    }

    public final boolean hasMultipleTracks() {
        return audioTracks.size() > 1;
    }

    /** The variant plays from its start; DispatchedRunnable 1 then seeks back to the kept position. */
    public final void switchQualityVariant(QualityVariant variant, Map headers) {
        long keptPositionMs = isLive ? 0L : currentPositionMs;
        this.currentChannelId = variant.id;
        loadUrl(variant.url);
        if (headers != null) {
            this.streamHeaders = headers;
        }
        playerManager.clearPlaylist();
        startCurrent(0L);
        mainHandler.post(new DispatchedRunnable(this, currentChannelJson, variant, keptPositionMs, 1));
        updateQualityText();
    }

    /** New quality variants of the stream that plays (PlayerBroadcastReceiver 0). */
    public final void applyQualityVariants(ArrayList variants) {
        this.audioTracks = variants;
        updateQualityText();
    }

    /** The live add-on's answer for this session: a JSON object whose url (with its headers) plays. */
    public final void onLiveAddonResolved(String payload) {
        JSONObject resolved = null;
        try {
            resolved = payload == null ? null : new JSONObject(payload);
        } catch (Exception e) {
            Log.w("NativePlayerActivity", "Invalid live add-on answer", e);
        }
        String url = resolved == null ? "" : resolved.optString("url");
        if (url.isEmpty()) {
            handlePlaybackError("live-addon-unresolved", true);
            return;
        }
        Map headers = new HashMap();
        JSONObject given = resolved.optJSONObject("headers");
        for (Iterator keys = given == null ? Collections.emptyIterator() : given.keys(); keys.hasNext(); ) {
            String name = (String) keys.next();
            headers.put(name, given.optString(name));
        }
        removePendingOverlay();
        loadUrl(url);
        this.streamHeaders = headers;
        playerManager.clearPlaylist();
        startCurrent(0L);
    }

    /** The session's "restore" command: the player comes back to the front. */
    public final void restorePlayer() {
        startActivity(new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        this.minimized = false;
        sendPresentation("fullScreen");
    }

    /** The mini player goes back behind the app, which is told so; playback goes on. */
    public final void minimize() {
        this.minimized = true;
        sendPresentation("minimized");
        moveTaskToBack(true);
    }

    /** Tells the session whether the player is minimized or full screen (SESSION_STATE). */
    public final void sendPresentation(String presentation) {
        sendBroadcast(new Intent("com.dorromex.dorromex.player.SESSION_STATE").setPackage(getPackageName())
                .putExtra("sessionId", getIntent().getStringExtra("sessionId")).putExtra("presentation", presentation));
    }

    /** The session's "stop" command: the player answers like its close control. */
    public static void stopPlayer(NativePlayerActivity activity, Boolean fallbackToMpv, String codecFallbackMime, int defaults) {
        finishWithResult(activity, fallbackToMpv, codecFallbackMime, defaults);
    }

    /** Fills the pause screen with the title and synopsis; it shows while the stream is paused. */
    public final void refreshFrame() {
        ((TextView) scrimLayer).setText(valueOr(lastErrorCode, "") + "\n" + valueOr(defaultSynopsis, ""));
        scrimLayer.setVisibility(playerManager.player != null && !playerManager.player.getPlayWhenReady() ? View.VISIBLE : View.GONE);
    }

    /** Steps down to the next lower quality after repeated stalls. */
    public final void downgradeQualityIfNeeded() {
        QualityVariant current = null;
        for (Object item : audioTracks) {
            if (((QualityVariant) item).id.equals(currentChannelId)) {
                current = (QualityVariant) item;
            }
        }
        if (current == null) {
            return;
        }
        int height = QualityVariant.parseHeight(current.height);
        QualityVariant lower = null;
        for (Object item : audioTracks) {
            QualityVariant candidate = (QualityVariant) item;
            int candidateHeight = QualityVariant.parseHeight(candidate.height);
            if (candidateHeight < height && candidate.url.length() > 0
                    && (lower == null || candidateHeight > QualityVariant.parseHeight(lower.height))) {
                lower = candidate;
            }
        }
        if (lower != null) {
            this.catchupStartMs = System.currentTimeMillis();
            if (autoQualityTarget == null) {
                this.autoQualityTarget = current.id;
            }
            switchQualityVariant(lower, null);
        }
    }

    public final void clearQualityTimers() {
        cancelCenterHide();
        cancelTopHide();
    }

    public final void cancelCenterHide() {
        if (centerHideRunnable != null) {
            mainHandler.removeCallbacks(centerHideRunnable);
            centerHideRunnable = null;
        }
    }

    public final void cancelTopHide() {
        if (gestureUpdater != null) {
            mainHandler.removeCallbacks(gestureUpdater);
            gestureUpdater = null;
        }
    }

    public final void cancelPendingCallbacks() {
        if (controlsHideTimer != null) {
            mainHandler.removeCallbacks(controlsHideTimer);
            controlsHideTimer = null;
        }
        if (dismissTask != null) {
            mainHandler.removeCallbacks(dismissTask);
            dismissTask = null;
        }
    }

    /** Buffering that lasts 60 s times out (NativePlayerTask 0): a live stream goes to its live edge, else it fails. */
    public final void scheduleHeartbeat() {
        if (hideControlsRunnable != null) {
            mainHandler.removeCallbacks(hideControlsRunnable);
        }
        this.hideControlsRunnable = new unnamed.NativePlayerTask(this, 60000L, 0);
        mainHandler.postDelayed(hideControlsRunnable, 60000L);
    }

    public final void handlePlaybackError(String reason, boolean fatal) {
        unnamed.AppLog.log("warning", "NativePlayerActivity", "Playback error: " + reason);
        if (shouldFallbackToMpv()) {
            fallbackToMpv(false);
            return;
        }
        showPlaybackError(reason, fatal);
    }

    public final void handlePlaybackError2(String reason, boolean fatal) {
        handlePlaybackError(reason, fatal);
    }

    /** Shows the error; a non-fatal one retries by itself after 10 s (PlayerActionRunnable 4). */
    public final void showPlaybackError(String message, boolean fatal) {
        removePendingOverlay();
        this.hasPlaybackError = true;
        TextView error = whiteText(message, 16);
        error.setGravity(Gravity.CENTER);
        error.setBackgroundColor(0xCC000000);
        error.setOnClickListener(new PlayerControlClickListener(this, 1));
        this.errorOverlay = error;
        rootLayout.addView(error, new FrameLayout.LayoutParams(-1, -1));
        if (!fatal) {
            overlayRunnable = new PlayerActionRunnable(this, 4);
            mainHandler.postDelayed(overlayRunnable, 10000L);
        }
    }

    public final void removePendingOverlay() {
        if (overlayRunnable != null) {
            mainHandler.removeCallbacks(overlayRunnable);
            overlayRunnable = null;
        }
        if (errorOverlay != null) {
            rootLayout.removeView(errorOverlay);
            errorOverlay = null;
        }
    }

    /** The source is shared with a recording that takes it: the stream ends. */
    public final void showSharedSourceEnded() {
        playerManager.clearPlaylist();
        showPlaybackError(getString(R.string.recording_player_shared), true);
    }

    public final void reportAudioUnsupported(String codecLabel) {
        Toast.makeText(this, codecLabel, Toast.LENGTH_LONG).show();
    }

    public final void checkPlaybackState() {
        refreshPlaybackUi();
    }

    public final void checkPlaybackEnded() {
        if (hasPlaylist() || isLive) {
            return;
        }
        // With the sleep timer at "End of content" the end closes the player as the timer does.
        if (controlsLocked2) {
            this.isFinished = true;
            finishWithResult$default(this, null, null, 6);
            return;
        }
        // The end cuts a running next-episode countdown short.
        if (nextEpisodeCountdown != null) {
            playNextEpisode();
            return;
        }
        this.isFinished = true;
        finishWithResult(this, null, null, 7);
    }

    public final void setHdrColorMode(boolean hdr) {
        getWindow().setColorMode(hdr ? ActivityInfo.COLOR_MODE_HDR : ActivityInfo.COLOR_MODE_DEFAULT);
    }

    public final void setAspectRatioMode(AspectRatioMode mode, boolean animate) {
        this.scaleMode = mode;
        this.isMuteEnabled = animate;
        applyVideoSizeChange();
    }

    public final void applyVideoSizeChange() {
        if (videoWidth > 0 && videoHeight > 0) {
            mainHandler.post(new PlayerActionRunnable(this, 22));
        }
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mainHandler.post(new PlayerActionRunnable(this, 21));
    }

    @Override
    public void onPictureInPictureModeChanged(boolean inPictureInPicture, android.content.res.Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPictureInPicture, newConfig);
        mainHandler.post(new PlayerActionRunnable(this, 21));
    }

    public final void applyPendingState() {
        applyVideoSizeChange();
        refreshPlaybackUi();
    }

    public final boolean canAnimateResize() {
        return !isMinimized() && rootLayout != null && rootLayout.isLaidOut();
    }

    public final void handleStreamInfo(StreamInfo info) {
        if (bitrateView instanceof TextView) {
            ((TextView) bitrateView).setText(info.toString());
        }
    }

    public final void updateMediaKey() {
        openChannel(currentChannelId, null, getIntent().getStringExtra("liveGroupKey"), Boolean.TRUE);
    }

    /**
     * The playing channel's programme on air: once the kept one has ended (or when forced), it is read from the
     * channel database off the main thread.
     */
    public final void updateCurrentProgram(boolean force) {
        if (titleText != null && channelLabelOverride != null) {
            titleText.setText(channelLabelOverride);
        }
        long now = System.currentTimeMillis();
        ChannelEntry channel = playingChannel();
        if (channel == null || channel.tvgId == null || (!force && currentProgram != null && now < currentProgram.endMs)) {
            return;
        }
        if (channelCache2 == null) {
            this.channelCache2 = RuntimeHelpers.openDatabase(getApplicationContext(),
                    new AffixStripper(Collections.emptyList(), Collections.emptyList()));
        }
        LocalChannelDb db = channelCache2;
        if (db == null) {
            return;
        }
        AppExecutors.background.execute(() -> {
            try {
                for (Object item : db.loadPrograms(channel.sourceId, channel.tvgId, now, now + 1000L)) {
                    mainHandler.post(() -> {
                        if (currentIndex < channelList.size() && channelList.get(currentIndex) == channel) {
                            this.currentProgram = (ZappingProgram) item;
                            updateSeekBarProgress();
                        }
                    });
                }
            } catch (IOException | RuntimeException e) {
                Log.w("NativePlayerActivity", "Programme on air unreadable for " + channel.id, e);
            }
        });
    }

    public final void startLiveEpg() {
        this.catchupUrl = currentUrl;
    }

    /** On a live channel list with the controls hidden, up, down and the channel keys open the zapping overlay. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean zappingKey = keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_CHANNEL_UP || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN;
        if (zappingKey && isLive && hasPlaylist() && controlsLayout.getVisibility() != View.VISIBLE
                && zappingOverlay.getVisibility() != View.VISIBLE) {
            openZapping();
            return true;
        }
        // The guide key opens the guide panel; digit keys type a channel number, played once they pause.
        if (keyCode == KeyEvent.KEYCODE_GUIDE && isLive && hasPlaylist()) {
            openGuide();
            return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && hasPlaylist()) {
            this.epgKey = epgKey + (keyCode - KeyEvent.KEYCODE_0);
            ((TextView) bitrateView).setText(epgKey);
            bitrateView.setVisibility(View.VISIBLE);
            mainHandler.removeCallbacks(channelNumberCommit);
            mainHandler.postDelayed(channelNumberCommit, 2000L);
            return true;
        }
        // With the controls hidden, left and right seek by the start call's step and show it (PlayerActionRunnable 28 hides it).
        boolean arrowKey = keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
        if (arrowKey && !isPositionTracking() && controlsLayout.getVisibility() != View.VISIBLE
                && zappingOverlay.getVisibility() != View.VISIBLE) {
            int seconds = getIntent().getIntExtra("arrowSeekSeconds", 10);
            boolean forward = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
            seekRelative((forward ? 1000L : -1000L) * seconds);
            ((TextView) arrowSeekOverlay).setText(getString(forward ? R.string.seek_forward_seconds : R.string.seek_rewind_seconds, seconds));
            arrowSeekOverlay.setVisibility(View.VISIBLE);
            mainHandler.removeCallbacks(arrowSeekHider);
            mainHandler.postDelayed(arrowSeekHider, 1000L);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** While minimized, the navigation keys that reach the player go to MainActivity (MINI_NAVIGATION). */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        boolean navigation = (code >= KeyEvent.KEYCODE_DPAD_UP && code <= KeyEvent.KEYCODE_DPAD_CENTER) || code == KeyEvent.KEYCODE_TAB
                || code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_MENU || code == KeyEvent.KEYCODE_SEARCH
                || code == KeyEvent.KEYCODE_NUMPAD_ENTER || code == KeyEvent.KEYCODE_PAGE_UP || code == KeyEvent.KEYCODE_PAGE_DOWN;
        if (minimized && navigation) {
            sendBroadcast(new Intent("com.dorromex.dorromex.player.MINI_NAVIGATION").setPackage(getPackageName())
                    .putExtra("sessionId", getIntent().getStringExtra("sessionId")).putExtra("keyEvent", event));
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Opens the zapping overlay; the category's channels are read once (isEpgExpanded while they load). */
    public final void openZapping() {
        zappingOverlay.open();
        if (channelList2 != null) {
            refreshChannels(zappingOverlay, channelList2, catchupStreamUrl, channelLabelOverride);
        } else if (!isEpgExpanded) {
            loadZappingChannels();
        }
    }

    /**
     * Reads the live category's channels from the channel database off the main thread (StreamStartTask);
     * StartUrlHandler 3 shows them (DispatchRunnable2 3), with the label that catalogLookup knows. When the database cannot be read, the Dart side is asked
     * (loadCategoryChannels, ChannelResultHandler). Without a category, or when that fails too, ActionTask kind 13
     * shows the channels the intent brought.
     */
    public final void loadZappingChannels() {
        this.isEpgExpanded = true;
        loadCategoryChannels(new unnamed.StartUrlHandler(this, (String) null, channelTitle, catchupUrl),
                error -> mainHandler.post(new ActionTask(this, 13, error)));
    }

    /**
     * The guide panel over the player: the category's channels (or, when they cannot be read, the intent's), read off
     * the main thread and shown by StartUrlHandler 4 with the playing one in focus; its rows refresh every second
     * (MultiTaskRunnable 16) until it closes (DispatchRunnable 10).
     */
    public final void openGuide() {
        if (epgLoader == null) {
            this.epgLoader = new PlayerSession(this);
            rootLayout.addView(epgLoader, new FrameLayout.LayoutParams(-1, -1));
        }
        PlayerSession guide = epgLoader;
        guide.setVisibility(View.VISIBLE);
        guide.showing = true;
        guide.handler.removeCallbacksAndMessages(null);
        guide.handler.post(new unnamed.MultiTaskRunnable(16, guide));
        ChannelEntry playing = playingChannel();
        Function1 show = new unnamed.StartUrlHandler(this, guide, currentChannelId, playing != null ? playing.groupKey : null);
        loadCategoryChannels(show, error -> show.invoke(intentChannels));
    }

    /** The live category's channels for show; fail gets the error when they cannot be had. */
    public final void loadCategoryChannels(Function1 show, Function1 fail) {
        if (channelCache2 == null) {
            this.channelCache2 = RuntimeHelpers.openDatabase(getApplicationContext(),
                    new AffixStripper(Collections.emptyList(), Collections.emptyList()));
        }
        LocalChannelDb db = channelCache2;
        Intent intent = getIntent();
        String categoryId = intent.getStringExtra("categoryId");
        if (categoryId == null) {
            fail.invoke(new IOException("No category"));
            return;
        }
        // hiddenCategoryIdsJson lists category ids; sourcePriorityJson ranks source ids, by value or list order.
        Set hidden = new HashSet();
        Map sourceOrder = new HashMap();
        try {
            JSONArray hiddenIds = new JSONArray(valueOr(intent.getStringExtra("hiddenCategoryIdsJson"), "[]"));
            for (int i = 0; i < hiddenIds.length(); i++) {
                hidden.add(hiddenIds.getString(i));
            }
            Object priority = new JSONTokener(valueOr(intent.getStringExtra("sourcePriorityJson"), "{}")).nextValue();
            if (priority instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) priority).length(); i++) {
                    sourceOrder.put(((JSONArray) priority).getString(i), (long) i);
                }
            } else if (priority instanceof JSONObject) {
                for (Iterator keys = ((JSONObject) priority).keys(); keys.hasNext(); ) {
                    String sourceId = (String) keys.next();
                    sourceOrder.put(sourceId, ((JSONObject) priority).getLong(sourceId));
                }
            }
        } catch (JSONException e) {
            fail.invoke(e);
            return;
        }
        unnamed.ZappingSource source = new unnamed.ZappingSource(db, sourceOrder.keySet(), hidden);
        if (db != null) {
            zappingSource = source;
        }
        Function1 askDart = id -> {
            List cached = (List) channelDataCache.channelCache.get(id);
            if (cached != null) {
                return show.invoke(cached);
            }
            MessageChannelBridge channel = (MessageChannelBridge) new SwitchProvider(22).invoke();
            if (channel == null) {
                return fail.invoke(new IOException("No Flutter engine"));
            }
            channel.invokeMethod("loadCategoryChannels", AttributeMap.of(new ApiResponse("categoryId", id)),
                    new ChannelResultHandler(channelDataCache, (String) id, show, fail, 0));
            return null;
        };
        AppExecutors.background.execute(new StreamStartTask(source, categoryId, db, sourceOrder, show, askDart));
    }

    public final void cancelZapping() {
        if (zappingOverlay != null) {
            zappingOverlay.setVisibility(View.GONE);
        }
        if (epgLoader != null) {
            new unnamed.DispatchRunnable(10, epgLoader).run();
            epgLoader.handler.removeCallbacksAndMessages(null);
        }
        scheduleControlsHide();
    }

    public static boolean isSameSession(NativePlayerActivity activity, long startTime, long endTime) {
        return !activity.isFinishing() && !activity.isDestroyed()
                && activity.catchupStart == startTime && activity.catchupEnd == endTime;
    }

    public final void updateQualityText() {
        if (bitrateView instanceof TextView && videoHeight > 0) {
            ((TextView) bitrateView).setText(videoHeight + "p");
        }
    }

    /** Rank for sorting quality names: 4K above 1080p above HD and so on. */
    public static double getQualityRank(String quality) {
        String q = quality == null ? "" : quality.toUpperCase(Locale.ROOT);
        if (q.contains("4K") || q.contains("UHD") || q.contains("2160")) {
            return 2160;
        }
        if (q.contains("FHD") || q.contains("1080")) {
            return 1080;
        }
        if (q.contains("720") || q.equals("HD")) {
            return 720;
        }
        if (q.contains("SD") || q.contains("480")) {
            return 480;
        }
        return QualityVariant.parseHeight(quality);
    }

    // ---- controls ----

    public final void seekTo(long positionMs) {
        long target = Math.max(0L, positionMs);
        this.currentPositionMs = target;
        new PlayerTickTask(playerManager, target - positionOffsetMs, 1).run();
        updatePositionViews();
        updateSeekBar();
    }

    public final void seekToPosition(long positionMs) {
        seekTo(positionMs);
    }

    public final void seekRelative(long deltaMs) {
        if (isTimeshifting && catchupEnd > catchupStart && catchupTemplate() != null) {
            seekWithinRange(basePositionMs - catchupStart + currentPositionMs + deltaMs, catchupStart, catchupEnd);
            return;
        }
        seekTo(durationMs > 0 ? Math.min(currentPositionMs + deltaMs, durationMs) : currentPositionMs + deltaMs);
    }

    public final void seekBackBy(long deltaMs) {
        seekTo(currentPositionMs - deltaMs);
    }

    public final void pausePlayback() {
        playerManager.player.setPlayWhenReady(false);
    }

    public final void resumePlayback() {
        playerManager.player.setPlayWhenReady(true);
    }

    /** A television: no touch screen, or a leanback or television device. */
    public final boolean isLazyFlag() {
        android.content.pm.PackageManager packages = getPackageManager();
        return !packages.hasSystemFeature("android.hardware.touchscreen")
                || packages.hasSystemFeature("android.software.leanback")
                || packages.hasSystemFeature("android.hardware.type.television");
    }

    public final boolean isOnline() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return connectivity != null && connectivity.getActiveNetwork() != null;
    }

    public final boolean isNearEnd() {
        return durationMs > 0 && currentPositionMs >= durationMs * 9 / 10;
    }

    public final float getScreenBrightness() {
        float brightness = getWindow().getAttributes().screenBrightness;
        return brightness < 0 ? 0.5f : brightness;
    }

    public final void toggleStreamStats() {
        this.statsVisible = !statsVisible;
        if (bitrateView != null) {
            bitrateView.setVisibility(statsVisible ? View.VISIBLE : View.GONE);
        }
    }

    public final void showControlsNow() {
        showControls();
    }

    public final void hideControlsNow() {
        mainHandler.removeCallbacks(hideControlsRunnable2);
        hideControls();
    }

    /** Ends a series of double taps: its feedback goes and the next tap starts a new series. */
    public final void hideControlOverlays() {
        loadingOverlay.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        this.retryCount2 = 0;
        this.deadlineMs = 0L;
        cancelSeekHide();
    }

    public static void dispatchTouch(NativePlayerActivity activity, GestureDetector gestureDetector, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }

    /** Hides the pause screen, which otherwise fades in over a paused stream. */
    public final void hideFadingOverlay() {
        if (scrimLayer != null) {
            scrimLayer.setVisibility(View.GONE);
        }
        scheduleControlsHide();
    }

    /** Fullscreen hides the system bars; the fullscreen control then leaves it (kind 7), else enters it (16). */
    public final void setFullscreen(boolean fullscreen) {
        this.fullscreenActive = fullscreen;
        android.view.WindowInsetsController insets = getWindow().getInsetsController();
        if (insets != null) {
            if (fullscreen) {
                insets.hide(android.view.WindowInsets.Type.systemBars());
            } else {
                insets.show(android.view.WindowInsets.Type.systemBars());
            }
        }
        fullscreenButton.setOnClickListener(new PlayerControlClickListener(this, fullscreen ? 7 : 16));
    }

    public final void exitFullscreen() {
        setFullscreen(false);
    }

    /** Closes the channel selection panel (the zapping overlay) when it is open. */
    public final void dismissSelectionPanel(boolean animate) {
        if (zappingOverlay.getVisibility() == View.VISIBLE) {
            zappingOverlay.setVisibility(View.GONE);
        }
    }

    /** The remote's select key: it brings the controls up with play/pause focused. */
    public final void handleSelect() {
        showControls();
        playPauseButton.requestFocus();
    }

    public final void hideSkipHint() {
        skipButton.setVisibility(View.GONE);
    }

    /**
     * Timeshift offsetMs into the window startMs..endMs (the programme, or the catch-up window that plays):
     * the channel's catch-up URL for it plays.
     */
    public final void seekWithinRange(long offsetMs, long startMs, long endMs) {
        ZappingProgram program = currentProgram != null && currentProgram.startMs == startMs && currentProgram.endMs == endMs
                ? currentProgram : new ZappingProgram("", "", null, null, null, startMs, endMs, null);
        ChannelEntry channel = playingChannel();
        // The channel's catch-up correction moves the start that the URL asks for.
        long correctionMs = 1000L * (channel != null ? channel.catchupCorrectionSeconds : getIntent().getIntExtra("catchupCorrectionSeconds", 0));
        String url = buildCatchupUrl(catchupTemplate(), program, offsetMs + correctionMs);
        if (url == null) {
            return;
        }
        if (timeshiftLiveUrl == null) {
            this.timeshiftLiveUrl = currentUrl;
        }
        loadUrl(url);
        playerManager.clearPlaylist();
        startCurrent(0L);
        this.isTimeshifting = true;
        this.catchupStart = startMs;
        this.catchupEnd = endMs;
        this.basePositionMs = startMs + Math.max(0L, Math.min(offsetMs, endMs - startMs));
        liveButton.setVisibility(View.VISIBLE);
        updateSeekBarProgress();
        updateProgressViews();
    }

    /** The channel of the list that plays; null without a channel list. */
    public final ChannelEntry playingChannel() {
        return currentIndex >= 0 && currentIndex < channelList.size() ? (ChannelEntry) channelList.get(currentIndex) : null;
    }

    /** The catch-up URL template of the channel that plays, else of the start call. */
    public final String catchupTemplate() {
        ChannelEntry channel = playingChannel();
        return channel != null ? channel.catchupUrlTemplate : getIntent().getStringExtra("catchupUrlTemplate");
    }

    /** Only a channel with an archive can be played inside its programme. */
    public final boolean isPlayable(ChannelStream channel) {
        return channel instanceof ChannelEntry && ((ChannelEntry) channel).tvArchive;
    }

    public final void refreshControls() {
        updatePlaybackUi();
        refreshProgress();
    }

    public final void returnToLive() {
        this.isTimeshifting = false;
        if (timeshiftLiveUrl != null) {
            loadUrl(timeshiftLiveUrl);
            this.timeshiftLiveUrl = null;
        }
        liveButton.setVisibility(View.GONE);
        this.catchupStart = 0L;
        this.catchupEnd = 0L;
        restartPlayback();
        updateSeekBarProgress();
    }

    public final String formatPlaybackPosition(long positionMs) {
        return formatTime(positionMs);
    }

    public static void setOptionSelected(NativePlayerActivity activity, TextView option, boolean selected) {
        option.setSelected(selected);
        option.setTextColor(selected ? Color.WHITE : 0x99FFFFFF);
    }

    public final void scheduleControlsHide() {
        mainHandler.removeCallbacks(hideControlsRunnable2);
        mainHandler.postDelayed(hideControlsRunnable2, 5000L);
    }

    public final void scheduleHideControls() {
        scheduleControlsHide();
    }

    public final boolean isControlsHideAllowed() {
        return !isRequestPending && !scrubbing && !controlsLocked3 && activeRequests.isEmpty();
    }

    public final void showControls() {
        this.controlsEnabled = true;
        controlsLayout.setVisibility(View.VISIBLE);
        controlsLayout.setAlpha(1.0f);
        scheduleControlsHide();
    }

    /** While locked, only the lock hint shows and it hides again. */
    public final void showControls2() {
        controlsOverlay.setVisibility(View.VISIBLE);
        mainHandler.removeCallbacks(lockedFade);
        mainHandler.postDelayed(lockedFade, 3000L);
    }

    public final void hideControls() {
        this.controlsEnabled = false;
        controlsLayout.setVisibility(View.GONE);
        this.lastHideTimeMs = System.currentTimeMillis();
    }

    public final void cancelScrub() {
        this.scrubbing = false;
    }

    public final void cancelSeekHide() {
        if (arrowSeekOverlay != null) {
            arrowSeekOverlay.setVisibility(View.GONE);
        }
    }

    public final void hideStartupOverlay() {
        startupOverlay.setVisibility(View.GONE);
    }

    public final void refreshPlaybackUi() {
        bufferingIndicator.setVisibility(canFallbackToMpv && isPipEnabled ? View.VISIBLE : View.GONE);
        updatePlaybackUi();
    }

    public final void updatePlaybackUi() {
        playPauseButton.setImageResource(controlsVisible ? R.drawable.ic_play_pause : R.drawable.ic_play_arrow);
    }

    public final void syncPlaybackState() {
        this.isCastActive = captionSettings != null && captionSettings.isActive();
    }

    public final void refreshProgress() {
        updateSeekBar();
        updatePositionViews();
        updateDurationViews();
    }

    public final void updateSeekBar() {
        if (isTimeshifting && catchupEnd > catchupStart) {
            seekBar.setProgress((int) ((basePositionMs + currentPositionMs - catchupStart) * 1000L / (catchupEnd - catchupStart)));
        } else if (durationMs > 0) {
            seekBar.setProgress((int) (currentPositionMs * 1000L / durationMs));
        }
    }

    public final void updateSeekBarProgress() {
        ZappingProgram program = currentProgram;
        boolean onAir = isLive && !isTimeshifting && program != null && program.endMs > program.startMs;
        seekBar.setVisibility(isLive && !isTimeshifting && !onAir ? View.INVISIBLE : View.VISIBLE);
        if (onAir) {
            // A live channel's bar shows how far its programme on air has got.
            long elapsedMs = Math.max(0L, Math.min(System.currentTimeMillis(), program.endMs) - program.startMs);
            seekBar.setProgress((int) (elapsedMs * 1000L / (program.endMs - program.startMs)));
            return;
        }
        updateSeekBar();
    }

    public final void updatePositionViews() {
        positionText.setText(formatTime(currentPositionMs));
        updateSkipSegment();
        checkNextEpisodeTrigger();
    }

    public final void updateDurationViews() {
        durationText.setText(formatTime(durationMs));
    }

    public final void updateProgressViews() {
        bottomBar.setVisibility(isLive && !isTimeshifting && !hasPlaylist() ? View.GONE : View.VISIBLE);
    }

    /** 65000 ms gives "1:05", 3725000 ms gives "1:02:05". */
    public static String formatTime(long ms) {
        long seconds = Math.max(0L, ms) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, (seconds / 60L) % 60L, seconds % 60L);
        }
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60L, seconds % 60L);
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final int dpToPx(int value) {
        return dp(value);
    }

    public final void postViewUpdate(LinearLayout button) {
        button.post(button::requestFocus);
    }

    // ---- episode choice (StartUrlHandler variant 1) ----

    public final unnamed.EntryDeque upcomingQueue = new unnamed.EntryDeque();
    public unnamed.CatalogLookup catalogLookup;
    /** The episode that plays after the first, and every episode played here after it, in order. */
    public JSONObject currentEpisode;
    public final JSONArray chainedEpisodes = new JSONArray();
    /** The running next-episode countdown; null until the trigger point of the episode that plays. */
    public PlayerTickTask2 nextEpisodeCountdown;
    public static final int NEXT_EPISODE_COUNTDOWN_SECONDS = 10;
    /** Set when the player closes for the Dart side to play the next episode. */
    public boolean nextEpisodeRequested;
    /** The title that the catalogue search closes the player with. */
    public String catalogueSearchTitle;

    public final void prepareSourceSwitch() {
        removePendingOverlay();
        if (getIntent().getStringExtra("episodeId") != null) {
            audioTracksJson.add(getIntent().getStringExtra("episodeId"));
        }
    }

    public final boolean canPlayEntry(JSONObject episode) {
        return !episode.optString("streamUrl").isEmpty();
    }

    public final void playEntry(JSONObject episode, boolean keepPosition) {
        this.currentEpisode = episode;
        chainedEpisodes.put(episode);
        getIntent().putExtra("episodeId", episode.optString("key"));
        if (titleText != null) {
            titleText.setText(episode.optString("title"));
        }
        loadUrl(episode.optString("streamUrl"));
        this.currentPositionMs = keepPosition ? currentPositionMs : 0L;
        playerManager.clearPlaylist();
        startCurrent(currentPositionMs);
    }

    /** Plays the catalog episode with this key when it has a stream. */
    public static void switchSource$default(NativePlayerActivity activity, String key, Object unused, int defaults) {
        for (Object item : activity.bookmarks) {
            JSONObject episode = (JSONObject) item;
            if (episode.optString("key").equals(key) && activity.canPlayEntry(episode)) {
                activity.playEntry(episode, false);
                return;
            }
        }
    }

    public final void updateQueueUi() {
        showNextEpisodeButton();
    }

    public final void updateButton(LinearLayout button) {
        postViewUpdate(button);
    }

    public final void applyProState() {
        refreshControls();
    }

    /** A lookup answered after the player closed is dropped. */
    public final boolean shouldSkipLookup() {
        return isFinishing() || isDestroyed();
    }

    // ---- dialogs ----

    /** Keeps the controls up while a dialog is open; onDismiss runs when it closes. */
    public final void showDialog(Dialog dialog, kotlin.jvm.functions.Function0 onDismiss) {
        mainHandler.removeCallbacks(hideControlsRunnable2);
        dialog.setOnDismissListener(d -> {
            onDismiss.invoke();
            scheduleControlsHide();
        });
    }

    public static RadioButton makeStyledRadioButton(NativePlayerActivity activity, String label) {
        RadioButton radio = new RadioButton(activity);
        radio.setText(label);
        radio.setTextColor(Color.WHITE);
        radio.setTextSize(2, 16.0f);
        radio.setPadding(activity.dp(8), activity.dp(10), activity.dp(8), activity.dp(10));
        return radio;
    }

    public final void resizeDialog(AlertDialog dialog, int widthDp) {
        int width = Math.min(dp(widthDp), (int) (getResources().getDisplayMetrics().widthPixels * 0.9f));
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void setDialogSize(AlertDialog dialog, int widthDp) {
        resizeDialog(dialog, widthDp);
    }

    public final void setDialogWidth(AlertDialog dialog, int widthDp) {
        resizeDialog(dialog, widthDp);
    }

    public final void focusCheckedOption(AlertDialog dialog, LinearLayout container) {
        View checked = findChecked(container);
        if (checked != null) {
            checked.requestFocus();
        }
    }

    private static View findChecked(View view) {
        if (view instanceof CompoundButton) {
            return ((CompoundButton) view).isChecked() ? view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findChecked(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Audio and subtitle picker: the checked audio track and the chosen text track (or off) go to the
     * player; below them, the subtitle size settings and the subtitle pack search.
     */
    public final void showTrackDialog() {
        cancelScrub();
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(dp(24), dp(16), dp(24), dp(16));
        RadioGroup group = new RadioGroup(this);
        for (int i = 0; i < audioTracks2.size(); i++) {
            Map track = (Map) audioTracks2.get(i);
            Object title = track.get("title");
            Object language = track.get("language");
            String label = title != null ? title.toString() : language != null ? language.toString() : String.valueOf(i + 1);
            RadioButton radio = makeStyledRadioButton(this, label);
            radio.setId(i);
            radio.setChecked(Boolean.TRUE.equals(track.get("isSelected")));
            group.addView(radio);
        }
        group.setOnCheckedChangeListener(new AudioTrackChangeListener(this));
        container.addView(group);
        // The engine's text tracks (downloaded packs among them), then off.
        ArrayList subtitleOptions = new ArrayList();
        int selectedText = subtitleTracks.size();
        for (int i = 0; i <= subtitleTracks.size(); i++) {
            Map track = i < subtitleTracks.size() ? (Map) subtitleTracks.get(i) : null;
            Object title = track != null ? track.get("title") : null;
            Object language = track != null ? track.get("language") : null;
            String label = track == null ? getString(R.string.subtitles_off)
                    : title != null ? title.toString() : language != null ? language.toString() : String.valueOf(i + 1);
            if (track != null && Boolean.TRUE.equals(track.get("isSelected"))) {
                selectedText = i;
            }
            TextView option = optionText(label);
            int index = i < subtitleTracks.size() ? i : -1;
            option.setOnClickListener(v -> {
                selectSubtitleTrack(index);
                for (Object view : subtitleOptions) {
                    setOptionSelected(this, (TextView) view, view == option);
                }
            });
            subtitleOptions.add(option);
            container.addView(option);
        }
        for (int i = 0; i < subtitleOptions.size(); i++) {
            setOptionSelected(this, (TextView) subtitleOptions.get(i), i == selectedText);
        }
        TextView settings = optionText(getString(R.string.subtitle_settings));
        TextView search = optionText(getString(R.string.subtitle_packs_search));
        container.addView(settings);
        container.addView(search);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(container);
        AlertDialog dialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert)
                .setView(scroll).setPositiveButton(R.string.ok, null).show();
        settings.setOnClickListener(new SubtitleDialogClickListener(this, dialog));
        search.setOnClickListener(new SubtitleDialogClickListener(dialog, this));
        showDialog(dialog, new DialogCallback(this, 9));
        resizeDialog(dialog, 440);
        focusCheckedOption(dialog, container);
    }

    private TextView optionText(String label) {
        TextView option = whiteText(label, 16);
        option.setFocusable(true);
        option.setPadding(dp(8), dp(10), dp(8), dp(10));
        return option;
    }

    /** Turns the engine's text track at index on, or text off for -1; the choice answers the session. */
    public final void selectSubtitleTrack(int index) {
        playerManager.selectTextTrack(index);
        Map track = index >= 0 ? (Map) subtitleTracks.get(index) : null;
        // "no" is the off language that setSubtitleLanguage reads; the off preference keeps text off on later track changes.
        this.selectedSubtitleLang = track == null ? "no" : LanguageUtils.normalizeLanguageCode((String) track.get("language"));
        this.subtitlePref = track == null ? new TrackPreference(null, null, Collections.emptyList(), null, null, true, false) : null;
    }

    /** Subtitle size settings, opened from the track dialog (which closes); each size applies at once. */
    public final void handleDialogClick(AlertDialog trackDialog) {
        trackDialog.dismiss();
        SubtitleController controller = new SubtitleController(this);
        List sizes = Arrays.asList(75, 100, 125, 150, 200);
        int current = sizes.indexOf(controller.prefs.getInt("textSizePercent", 100));
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(dp(24), dp(16), dp(24), dp(16));
        ArrayList options = new ArrayList();
        DispatchFunction onSelected = new DispatchFunction(controller, 5, sizes);
        for (int i = 0; i < sizes.size(); i++) {
            String label = sizes.get(i) + " %";
            TextView option = optionText(label);
            setOptionSelected(this, option, i == current);
            option.setOnClickListener(new TrackOptionClickListener(onSelected, i, options, this, controller, subtitleView, label));
            options.add(option);
            container.addView(option);
        }
        AlertDialog dialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert)
                .setTitle(R.string.subtitle_settings).setView(container).setPositiveButton(R.string.ok, null).show();
        // The sample shown while choosing goes when the settings close.
        showDialog(dialog, () -> {
            subtitleView.setCues(null);
            return new DialogCallback(this, 13).invoke();
        });
        resizeDialog(dialog, 440);
    }

    /** The subtitle text size that the settings saved, in sp (percent of 20 sp). */
    public static float subtitleTextSize(SubtitleController controller) {
        return 20.0f * controller.prefs.getInt("textSizePercent", 100) / 100.0f;
    }

    /** Applies the saved subtitle size to the view and shows the chosen option's label there as a sample. */
    public static void applySubtitleSelection(SubtitleController controller, NativePlayerActivity activity, pu2 view, String sample) {
        view.setTextSize(2, subtitleTextSize(controller));
        view.setCues(Collections.singletonList(sample));
    }

    // ---- menu, episodes, sleep timer, guide ----

    /** The player menu; each entry runs its DialogCallback action. */
    public final void showPlayerMenu() {
        List labels = new ArrayList();
        List actions = new ArrayList();
        if (catalogFilePath != null) {
            labels.add(getString(R.string.player_episodes));
            actions.add(4);
        }
        if (hasMultipleTracks()) {
            labels.add(getString(R.string.choose_quality));
            actions.add(6);
        }
        labels.add(getString(R.string.sleep_timer));
        actions.add(7);
        labels.add(getString(R.string.player_lock_controls));
        actions.add(5);
        if (recordingController != null) {
            labels.add(getString(R.string.recording_player_title));
            actions.add(-2);
        }
        String catalogueSearchLabel = getIntent().getStringExtra("catalogueSearchLabel");
        if (catalogueSearchLabel != null) {
            labels.add(catalogueSearchLabel);
            actions.add(-3);
        }
        AlertDialog dialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert)
                .setTitle(R.string.player_options)
                .setItems((CharSequence[]) labels.toArray(new CharSequence[0]), (d, which) -> {
                    if ((Integer) actions.get(which) == -2) {
                        recordingController.requestRecording();
                    } else if ((Integer) actions.get(which) == -3) {
                        searchCatalogue();
                    } else {
                        new DialogCallback(this, (Integer) actions.get(which)).invoke();
                    }
                })
                .show();
        showDialog(dialog, new unnamed.ChipClickListener(this, 4));
    }

    /** The catalogue search: the player closes with the title of what plays, which MainActivity routes to the catalogue. */
    public final void searchCatalogue() {
        this.catalogueSearchTitle = currentProgram != null ? currentProgram.title : titleText.getText().toString();
        finishWithResult(this, null, null, 7);
    }

    /**
     * Runs the action only for a Pro user. The server's subscription answer (StreamHeartbeat.fetchSubscription)
     * refreshes the state first (StartUrlHandler 2 caches it); without an answer the state the player has counts.
     */
    public final void checkProSubscription(kotlin.jvm.functions.Function0 action) {
        Function1 then = pro -> {
            if (Boolean.TRUE.equals(pro)) {
                action.invoke();
            }
            return null;
        };
        unnamed.StartUrlHandler refresh = new unnamed.StartUrlHandler(getSharedPreferences("FlutterSharedPreferences", 0), this, then, null, 2);
        unnamed.StreamHeartbeat heartbeat = streamHeartbeat;
        if (heartbeat == null) {
            refresh.invoke(null);
            return;
        }
        AppExecutors.background.execute(() -> {
            Object answer = null;
            try {
                answer = unnamed.StreamHeartbeat.fetchSubscription(heartbeat).body;
            } catch (Exception e) {
                Log.w("NativePlayerActivity", "Subscription check failed", e);
            }
            Object subscription = answer;
            mainHandler.post(() -> refresh.invoke(subscription));
        });
    }

    /** Reads the episode catalog file once, off the main thread; catalogLoading is set while it loads. */
    public final void loadEpisodeCatalog() {
        String path = catalogFilePath;
        if (path == null || catalogLoading || !bookmarks.isEmpty()) {
            return;
        }
        this.catalogLoading = true;
        new Thread(() -> {
            List episodes = new ArrayList();
            try {
                String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
                JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).optJSONArray("episodes");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject episode = array.optJSONObject(i);
                    if (episode != null) {
                        episodes.add(episode);
                    }
                }
            } catch (Exception e) {
                Log.w("NativePlayerActivity", "Episode catalog unreadable: " + path, e);
            }
            mainHandler.post(() -> {
                this.bookmarks = episodes;
                this.catalogLoading = false;
            });
        }).start();
    }

    /** Visited episodes, and the current one once it is near its end. */
    public static sk2 revealedEpisodeKeys(Set visitedKeys, String currentKey, boolean nearEnd) {
        sk2 keys = new sk2(visitedKeys);
        if (nearEnd && currentKey != null) {
            keys.add(currentKey);
        }
        return keys;
    }

    /** The next-episode button shows while no episode dialog is open and nothing failed. */
    public final void showNextEpisodeButton() {
        if (nextEpisodeOverlay != null) {
            nextEpisodeOverlay.setVisibility(!episodeDialogOpen && !hasPlaybackError ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * At the start call's trigger percent (else near the end) of an episode with a next one, the next-episode button
     * shows and its countdown runs (PlayerTickTask2 5), once per episode; not with the sleep timer at "End of content".
     */
    public final void checkNextEpisodeTrigger() {
        int percent = getIntent().getIntExtra("nextEpisodeTriggerPercent", 0);
        boolean due = percent > 0 ? durationMs > 0 && currentPositionMs * 100L >= durationMs * percent : isNearEnd();
        boolean hasNext = getIntent().getBooleanExtra("hasNextEpisode", false) || !upcomingQueue.isEmpty();
        if (!hasNext || !due || nextEpisodeCountdown != null || hasPlaybackError || nextEpisodeOverlay == null || controlsLocked2) {
            return;
        }
        this.nextEpisodeCountdown = new PlayerTickTask2(this, 5);
        this.retryCount4 = NEXT_EPISODE_COUNTDOWN_SECONDS + 1;
        showNextEpisodeButton();
        nextEpisodeOverlay.requestFocus();
        nextEpisodeCountdown.run();
    }

    /**
     * Plays the next episode: the next of the queue, else the catalog's after the current one (by season, then episode
     * number); without one the player closes with nextEpisode for the Dart side to go on.
     */
    public final void playNextEpisode() {
        if (nextEpisodeCountdown != null) {
            mainHandler.removeCallbacks(nextEpisodeCountdown);
        }
        JSONObject next = upcomingQueue.pollFirst();
        if (next == null) {
            next = nextCatalogEpisode();
        }
        if (next == null || !canPlayEntry(next)) {
            this.nextEpisodeRequested = true;
            finishWithResult(this, null, null, 7);
            return;
        }
        prepareSourceSwitch();
        playEntry(next, false);
        this.nextEpisodeCountdown = null;
        nextEpisodeOverlay.setVisibility(View.GONE);
    }

    private JSONObject nextCatalogEpisode() {
        String currentKey = valueOr(getIntent().getStringExtra("episodeId"), "");
        JSONObject current = null;
        JSONObject next = null;
        for (Object item : bookmarks) {
            JSONObject episode = (JSONObject) item;
            if (currentKey.equals(episode.optString("key")) || episode.optString("streamUrl").equals(currentUrl)) {
                current = episode;
            }
        }
        if (current == null) {
            return null;
        }
        long currentOrder = current.optInt("season") * 100000L + current.optInt("episode");
        for (Object item : bookmarks) {
            JSONObject episode = (JSONObject) item;
            long order = episode.optInt("season") * 100000L + episode.optInt("episode");
            if (order > currentOrder && (next == null || order < next.optInt("season") * 100000L + next.optInt("episode"))) {
                next = episode;
            }
        }
        return next;
    }

    /** Hands playback to the cast receiver when a cast session waits for its media. */
    public final void startRemoteControl() {
        if (captionSettings != null) {
            captionSettings.resumeIfPending();
        }
    }

    /** Sets the level display to the volume without showing it: the cast volume while casting. */
    public final void syncVolumeBar() {
        Double castVolume = captionSettings != null && captionSettings.awaitingLoad ? captionSettings.getVolume() : null;
        if (castVolume != null) {
            analyticsLogger.setProgress((int) Math.round(castVolume.doubleValue() * analyticsLogger.getMax()));
            return;
        }
        int maxVolume = Math.max(1, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        analyticsLogger.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * analyticsLogger.getMax() / maxVolume);
    }

    /**
     * Timeshift inside the current programme, offsetMs after its start: a channel with a catch-up URL template plays
     * it from there (MacroResolver), and the live stream comes back with returnToLive.
     */
    public final void enterTimeshift(long offsetMs) {
        ZappingProgram program = currentProgram;
        if (program == null) {
            return;
        }
        seekWithinRange(offsetMs, program.startMs, program.endMs);
    }

    /** The catch-up URL of a programme from offsetMs on; null without a template or when a macro has no value. */
    public static String buildCatchupUrl(String template, ZappingProgram program, long offsetMs) {
        if (template == null) {
            return null;
        }
        long startMs = program.startMs + offsetMs;
        SessionState valid = new SessionState();
        valid.value = true;
        String url = MacroPatterns.tokenizer.replace(template, new MacroResolver(startMs, program.endMs - startMs,
                System.currentTimeMillis(), program.catchupId, template, valid));
        return valid.value ? url : null;
    }

    /**
     * Fetches the intro, recap and outro of the playing episode (SkipSegmentsClient) off the main thread, with the
     * service's base URL and tokens from the start call; without them, or without the title and episode, none.
     */
    public final void loadSkipSegments() {
        Intent intent = getIntent();
        String baseUrl = intent.getStringExtra("skipSegmentsApiBaseUrl");
        int tmdbId = intent.getIntExtra("tmdbId", -1);
        int season = intent.getIntExtra("episodeSeason", -1);
        int episode = intent.getIntExtra("episodeNumber", -1);
        if (baseUrl == null || tmdbId <= 0 || season < 0 || episode < 1) {
            return;
        }
        SkipSegmentsClient client = new SkipSegmentsClient(baseUrl, intent.getStringExtra("skipSegmentsAccessToken"),
                intent.getStringExtra("skipSegmentsRefreshToken"));
        AppExecutors.background.execute(() -> {
            try {
                SkipSegments segments = client.fetchSegments(tmdbId, season, episode);
                mainHandler.post(() -> {
                    this.skipSegments = segments;
                    updateSkipSegment();
                });
            } catch (Exception e) {
                Log.w("NativePlayerActivity", "Skip segments failed", e);
            }
        });
    }

    /**
     * The segment that the position lies in becomes the active one; the skip control shows while there is one
     * (hidden by hand, it stays hidden until another segment begins).
     */
    public final void updateSkipSegment() {
        SkipSegment active = null;
        if (skipSegments != null) {
            for (SkipSegment segment : new SkipSegment[]{skipSegments.intro, skipSegments.recap, skipSegments.outro}) {
                if (segment != null && segment.startMs <= currentPositionMs && currentPositionMs < segment.endMs) {
                    active = segment;
                }
            }
        }
        if (active != activeSkipSegment) {
            this.activeSkipSegment = active;
            skipButton.setVisibility(active != null ? View.VISIBLE : View.GONE);
        }
    }

    /** A quality variant plays with the headers stored for its channel (HeaderLoadTask), or else its own. */
    public final void requestQualityVariant(QualityVariant variant) {
        AppExecutors.background.execute(new HeaderLoadTask(this, variant, variant.headers, lastBackPressMs, currentUrl,
                currentChannelJson, audioTracks));
    }

    /** The sleep timer label: the given text, or the plain options label. */
    public static void refreshSleepTimerButton(NativePlayerActivity activity, String text, int defaults) {
        if (activity.endTask != null) {
            activity.endTask.setText(text != null ? text : activity.getString(R.string.player_options));
        }
    }
}
