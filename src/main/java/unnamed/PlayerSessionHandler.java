/*
 * Connects Flutter to the native player activities: calls on both channels are routed to
 * handleMethodCall, which either starts a player session or passes live updates to a running
 * player as ordered broadcasts. A start first records the pending result and the session fields,
 * then runs checkConcurrency. Its background tasks decide when launchAfterGate fires the launch,
 * which is optionally preceded by a heartbeat built from the stored heartbeat params. The player's
 * activity result arrives in onActivityResult, which clears the session, releases held callbacks
 * and answers the pending result with a map built from the result extras. pendingResult marks a
 * session as open: starts are refused while it is set, and updates are accepted only while it is
 * set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.dorromex.dorromex.MainActivity;
import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativeMiniPlayerActivity;
import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Handles the native player method channels (dorromex/native_player_session and dorromex/exoplayer),
 * the gate checks run before a player launch, the live heartbeat and the player activity result.
 */
public final class PlayerSessionHandler {

    private static final String TAG = "ExoPlayerHandler";

    public final MainActivity activity;
    public final MessageChannelBridge channel;

    // Result of the pending startPlayer / startLiveTvPlayer call, answered when the player activity returns.
    public ResultWrapper pendingResult;
    /**
     * Set true at each startSession, which also clears presentationPending and resultSent;
     * onActivityResult clears resultSent again.
     */
    public boolean sessionActive;
    public boolean presentationPending;
    /**
     * Blank or missing ids are stored as null; onActivityResult reads and clears this to announce
     * the closed presentation.
     */
    public String sessionId;
    public boolean resultSent;
    public boolean miniPlayerActive;
    // Set from the player's presentation broadcasts; key events are forwarded only while true.
    public boolean minimized;

    // Lazily evaluated (true on TV-like devices): a non-live mini player launch then needs a
    // non-empty channel list, keys reach the minimized player and Back stops it.
    public final LazyValue miniPlayerEnabled;
    public final LiveAddonReceiver stateReceiver;
    public final LiveAddonReceiver navigationReceiver;
    /**
     * Results held until the player is gone; onActivityResult answers each with null and empties
     * the list.
     */
    public final ArrayList<MethodChannelResult2> pendingCallbacks = new ArrayList<>();
    public final HttpClient ioDispatcher;
    public final ContentType jsonMediaType;
    // Heartbeat identity (apiBaseUrl, accessToken, deviceId) stored for the next sendHeartbeat.
    public Map heartbeatParams;

    /**
     * Both receivers are built before registration, so the fields hold exactly the registered
     * instances, and both channels use the same handler class with a different int tag.
     */
    public PlayerSessionHandler(MainActivity activity, EngineHandle flutterEngine) {
        this.activity = activity;
        MessageChannelBridge playerSessionMessageChannel = new MessageChannelBridge((ChannelMessenger) flutterEngine.executor.messenger, "dorromex/native_player_session");
        this.channel = playerSessionMessageChannel;
        miniPlayerEnabled = new LazyValue(new SwitchThunk(4, this));
        LiveAddonReceiver liveAddonReceiver = new LiveAddonReceiver(this, 1);
        this.stateReceiver = liveAddonReceiver;
        LiveAddonReceiver liveAddonReceiver2 = new LiveAddonReceiver(this, 0);
        this.navigationReceiver = liveAddonReceiver2;

        this.ioDispatcher = AppExecutors.io;
        this.jsonMediaType = ContentTypes.parse("application/json; charset=utf-8");

        // The state receiver takes the session state, identity and live-addon resolve actions; the
        // navigation receiver takes only the mini player navigation action.
        IntentFilter filter = new IntentFilter("com.dorromex.dorromex.player.SESSION_STATE");
        filter.addAction("com.dorromex.dorromex.player.SESSION_IDENTITY");
        filter.addAction("com.dorromex.dorromex.player.RESOLVE_LIVE_ADDON");
        ColorResources.registerReceiver(activity, liveAddonReceiver, filter, null, 4);
        ColorResources.registerReceiver(activity, liveAddonReceiver2, new IntentFilter("com.dorromex.dorromex.player.MINI_NAVIGATION"), null, 4);

        playerSessionMessageChannel.setHandler(new PlayerMethodCallHandler(this, 0));
        // The dorromex/exoplayer channel is not stored, so only dorromex/native_player_session is used
        // for sending.
        new MessageChannelBridge((ChannelMessenger) flutterEngine.executor.messenger, "dorromex/exoplayer").setHandler(new PlayerMethodCallHandler(this, 1));
        Log.i(TAG, "ExoPlayer handler registered");
    }

    /**
     * Called when a gate check finishes. launchState is shared by the checks of one start, so only
     * the first arrival launches. When the launch is authorized, heartbeat params from playerArgs
     * are stored and one heartbeat is sent before the launch action runs; otherwise the launch
     * action runs directly.
     */
    public static final void launchAfterGate(SessionState launchState, boolean gatePerfLog, long gateStart, PlayerSessionHandler handler, Map playerArgs, boolean launchAuthorized, Action launchPlayer) {
        // Guards against launching twice for the same gate.
        if (launchState.value) {
            return;
        }

        // Logged only in debuggable builds; elapsed is measured from startSession's gateStart,
        // e.g. a gate begun at 10000 ms and finished at 10350 ms logs elapsed=350ms.
        if (gatePerfLog) {
            long elapsed = SystemClock.elapsedRealtime() - gateStart;
            Log.i(TAG, "[startup-perf] gate finished without launch elapsed=" + elapsed + "ms");
        }
        launchState.value = true;
        DispatchAction dispatchAction = new DispatchAction(handler, 3, launchPlayer);
        if (launchAuthorized) {
            handler.storeHeartbeatParams(playerArgs);
            handler.sendHeartbeat(new SwitchThunk(3, dispatchAction));
        } else {
            dispatchAction.invoke();
        }
    }

    /**
     * Handles one source index per call: for source i it builds a player_api.php URL from that
     * source's stored credentials and runs a background check. The check's callback receives i,
     * the source list and the other arguments. Once the index passes the last source, the result
     * reports the recording as blocked.
     */
    public static final void resolveSourceUrls(List sources, PlayerResult results, PlayerSessionHandler handler, JSONObject seriesData, Map params, int i) {
        // All sources checked: report the recording as blocked.
        if (i >= sources.size()) {
            ApiResponse[] apiResponseArr = new ApiResponse[3];
            apiResponseArr[0] = new ApiResponse("blocked", Boolean.TRUE);
            String resString = handler.activity.getString(R.string.recording_player_title);
            apiResponseArr[1] = new ApiResponse("activeDeviceName", resString);
            String optString = seriesData.optString("title");
            apiResponseArr[2] = new ApiResponse("activeProfileName", optString);
            results.success(AttributeMap.of(apiResponseArr));
            return;
        }

        Map src = (Map) sources.get(i);
        Object obj = src.get("source_id");
        Object objStr = obj instanceof String ? (String) obj : null;
        // A missing or non-string source_id becomes an empty string, which is then used as the
        // credentials lookup key.
        String strId = objStr == null ? "" : (String) objStr;
        String creds;
        Object obj3;
        // The credentials JSON is an object keyed by source id; missing credentials parse as an
        // empty object, and a parse failure is wrapped in ResponseFailure so it is handled like a
        // missing entry.
        try {
            Object obj2 = params.get("xtreamCredentialsJson");
            String strCreds = obj2 instanceof String ? (String) obj2 : null;
            if (strCreds == null) {
                strCreds = "{}";
            }
            JSONObject jsonObject = new JSONObject(strCreds);
            obj3 = jsonObject.optJSONObject(strId);
        } catch (Throwable th) {
            obj3 = new ResponseFailure(th);
        }
        JSONObject jsonObject = (JSONObject)(obj3 instanceof ResponseFailure ? null : obj3);
        if (jsonObject != null) {
            String hostUrl = jsonObject.optString("host");
            creds = Uri.parse(StringUtils.stripTrailing(hostUrl, '/') + "/player_api.php").buildUpon().appendQueryParameter("username", jsonObject.optString("username")).appendQueryParameter("password", jsonObject.optString("password")).build().toString();
        } else {
            // Without credentials for this source the background task receives a null URL.
            creds = null;
        }

        GateCheckCallback gateCheckCallback = new GateCheckCallback(handler, params, strId, src, results, i, sources, seriesData);
        AppExecutors.background.execute(new TaskRunnable2(creds, 1, gateCheckCallback));
    }

    /**
     * Non-string, missing and blank ids all yield null, so callers test a single null case.
     */
    public static String sessionIdFrom(Map args) {
        Object raw = args.get("sessionId");
        String id = raw instanceof String ? (String) raw : null;
        if (id == null || StringUtils.isBlank(id)) return null;
        return id;
    }

    /** Records the pending call and runs the gate checks before handing off to launchPlayer. */
    public final void startSession(Map args, ResultWrapper result, Function1 launchPlayer) {
        long gateStart = SystemClock.elapsedRealtime();
        boolean gatePerfLog = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (gatePerfLog) {
            Log.i(TAG, "[startup-perf] gate begin");
        }
        // Set before the checks run, so a second start arriving meanwhile is refused with
        // PLAYER_BUSY.
        pendingResult = result;
        sessionActive = true;
        presentationPending = false;
        sessionId = sessionIdFrom(args);
        resultSent = false;
        // One SessionState per start, shared by the results object and the launch callback, so the
        // launch happens at most once.
        SessionState launchState = new SessionState();
        PlayerResult playerResults = new PlayerResult(this, result, launchState, gatePerfLog, gateStart, args);
        try {
            checkConcurrency(args, playerResults, new LaunchCallback(gatePerfLog, gateStart, this, launchPlayer, result, launchState, args));
        } catch (Exception e) {
            playerResults.error("EXOPLAYER_ERROR", e.getMessage(), null);
        }
    }

    /**
     * Picks one of three paths. It calls onAllowed at once when the check is skipped. It runs a
     * recording check on a background task when the args carry a string sourceId and
     * recordingGateChecked is not true. Otherwise it runs a heartbeat-identity check on a
     * background task. Only the skip and missing-identity paths call onAllowed synchronously, on
     * the calling thread.
     */
    public final void checkConcurrency(Map args, PlayerResult results, Function1 onAllowed) {
        Object obj = args.get("skipConcurrencyCheck");
        Boolean skip = obj instanceof Boolean ? (Boolean) obj : null;
        // An absent or non-boolean skipConcurrencyCheck counts as false.
        if (skip != null ? skip.booleanValue() : false) {
            onAllowed.invoke(null);
            return;
        }
        if (!IntrinsicsCompat.areEqual(args.get("recordingGateChecked"), Boolean.TRUE)) {
            Object obj2 = args.get("sourceId");
            if (obj2 instanceof String) {
                AppExecutors.background.execute(new TaskRunnable(this, results, args, onAllowed, 2));
                return;
            }
        }

        Object apiRaw = args.get("heartbeatApiBaseUrl");
        String apiBaseUrl = apiRaw instanceof String ? (String) apiRaw : null;
        Object tokenRaw = args.get("heartbeatAccessToken");
        String accessToken = tokenRaw instanceof String ? (String) tokenRaw : null;
        Object deviceRaw = args.get("heartbeatDeviceId");
        String deviceId = deviceRaw instanceof String ? (String) deviceRaw : null;
        if (apiBaseUrl == null || accessToken == null || deviceId == null) {
            // Without a heartbeat identity there is nothing to check.
            onAllowed.invoke(null);
            return;
        }
        AppExecutors.background.execute(new HeartbeatTask(this, apiBaseUrl, accessToken, deviceId, args, results, onAllowed));
    }

    /**
     * Ends the session before answering: sessionId and resultSent are cleared, and held callbacks
     * are snapshotted and the list emptied, so callbacks added while answering are not released by
     * this call.
     */
    public final void onActivityResult(Intent data, int resultCode) {
        String endingSessionId = sessionId;
        sessionId = null;
        resultSent = false;
        Iterable pendingCallbacks = CollectionUtil.snapshot(this.pendingCallbacks);
        this.pendingCallbacks.clear();

        // Only sessions started with a non-blank id announce the closed presentation to Flutter.
        if (endingSessionId != null) {
            this.channel.send("nativePresentationChanged", AttributeMap.of(new ApiResponse("sessionId", endingSessionId), new ApiResponse("presentation", "closed")), null);
        }

        // Callers waiting on the session are released once the player is gone.
        for (MethodChannelResult2 held : (Iterable<MethodChannelResult2>) pendingCallbacks) held.success(null);

        // Taken and cleared before answering, so later starts are accepted and this call answers
        // the result at most once.
        ResultWrapper pending = pendingResult;
        pendingResult = null;
        if (pending == null) {
            Log.w(TAG, "onActivityResult but no pending MethodChannel result");
            return;
        }

        // For a cancelled or data-less result, a lastIndex extra returns the index and guide flag.
        // Otherwise it returns the position and duration with completed false; e.g. a cancel
        // carrying only lastPositionMs 90000 gives lastPositionMs 90000, durationMs 0, completed
        // false.
        if (resultCode != Activity.RESULT_OK || data == null) {
            if (data != null && data.hasExtra("lastIndex")) {
                Map annotated = AttributeMap.of(new ApiResponse("lastIndex", Integer.valueOf(data.getIntExtra("lastIndex", 0))), new ApiResponse("openGuide", Boolean.valueOf(data.getBooleanExtra("openGuide", false))));
                pending.success(annotated);
                return;
            }
            // Optional track selections are put into this map only when their extras exist, so
            // absent keys are left out rather than set to null.
            Map empty = AttributeMap.ofOrdered(new ApiResponse("lastPositionMs", Long.valueOf(data != null ? data.getLongExtra("lastPositionMs", 0L) : 0L)), new ApiResponse("durationMs", Long.valueOf(data != null ? data.getLongExtra("durationMs", 0L) : 0L)), new ApiResponse("completed", Boolean.FALSE));
            if (data != null) {
                String audio = data.getStringExtra("selectedAudioLang");
                if (audio != null) empty.put("selectedAudioLang", audio);
            }
            if (data != null) {
                String subtitle = data.getStringExtra("selectedSubtitleLang");
                if (subtitle != null) empty.put("selectedSubtitleLang", subtitle);
            }
            if (data != null) {
                String subPref = data.getStringExtra("selectedSubtitlePref");
                if (subPref != null) empty.put("selectedSubtitlePref", subPref);
            }
            pending.success(empty);
            return;
        }

        // OK results are matched in order: the MPV fallback first, then an index result, then the
        // full playback summary; the first match answers.
        if (data.getBooleanExtra("fallbackToMpv", false)) {
            // The player asks the caller to retry playback with MPV.
            Map annotated = AttributeMap.of(new ApiResponse("fallbackToMpv", Boolean.TRUE), new ApiResponse("mpvCodecFallbackMime", data.getStringExtra("mpvCodecFallbackMime")), new ApiResponse("fallbackUrl", data.getStringExtra("fallbackUrl")), new ApiResponse("lastPositionMs", Long.valueOf(data.getLongExtra("lastPositionMs", 0L))), new ApiResponse("lastIndex", Integer.valueOf(data.getIntExtra("lastIndex", 0))));
            pending.success(annotated);
            return;
        }

        if (data.hasExtra("lastIndex")) {
            // Index results on OK also carry the sleep timer flag and the catalogue search title,
            // which is null when absent.
            Map annotated2 = AttributeMap.of(new ApiResponse("lastIndex", Integer.valueOf(data.getIntExtra("lastIndex", 0))), new ApiResponse("openGuide", Boolean.valueOf(data.getBooleanExtra("openGuide", false))), new ApiResponse("sleepTimerExpired", Boolean.valueOf(data.getBooleanExtra("sleepTimerExpired", false))), new ApiResponse("catalogueSearchTitle", data.getStringExtra("catalogueSearchTitle")));
            pending.success(annotated2);
            return;
        }

        // Boolean extras default to false and numbers to 0; the episode and track strings are
        // added only when set.
        Map result2 = AttributeMap.ofOrdered(new ApiResponse("lastPositionMs", Long.valueOf(data.getLongExtra("lastPositionMs", 0L))), new ApiResponse("durationMs", Long.valueOf(data.getLongExtra("durationMs", 0L))), new ApiResponse("completed", Boolean.valueOf(data.getBooleanExtra("completed", false))), new ApiResponse("reachedEnd", Boolean.valueOf(data.getBooleanExtra("reachedEnd", false))), new ApiResponse("nextEpisode", Boolean.valueOf(data.getBooleanExtra("nextEpisode", false))), new ApiResponse("sleepTimerExpired", Boolean.valueOf(data.getBooleanExtra("sleepTimerExpired", false))));
        String audioTrack = data.getStringExtra("selectedAudioLang");
        if (audioTrack != null) result2.put("selectedAudioLang", audioTrack);
        String subTrack = data.getStringExtra("selectedSubtitleLang");
        if (subTrack != null) result2.put("selectedSubtitleLang", subTrack);
        String subPref2 = data.getStringExtra("selectedSubtitlePref");
        if (subPref2 != null) result2.put("selectedSubtitlePref", subPref2);
        String episodeKey = data.getStringExtra("selectedEpisodeKey");
        if (episodeKey != null) result2.put("selectedEpisodeKey", episodeKey);
        String currentEpisode = data.getStringExtra("currentEpisodeJson");
        if (currentEpisode != null) result2.put("currentEpisodeJson", currentEpisode);
        String chained = data.getStringExtra("chainedEpisodesJson");
        if (chained != null) result2.put("chainedEpisodesJson", chained);
        String visited = data.getStringExtra("visitedEpisodesJson");
        if (visited != null) result2.put("visitedEpisodesJson", visited);
        pending.success(result2);
    }

    public final void handleMethodCall(String call, Object args, ResultWrapper wrapper) {
        Object obj = args;
        if (!(obj instanceof Map)) {
            obj = null;
        }
        Map args2 = (Map) obj;
        // Non-map arguments are treated as an empty map, so the required-argument checks below
        // fail with their own errors.
        Map args2Safe = args2 == null ? EmptyMaps.INSTANCE : args2;

        // A new player can't start while the previous one has not returned its result.
        if ((call.equals("startPlayer") || call.equals("startLiveTvPlayer")) && pendingResult != null) {
            wrapper.error("PLAYER_BUSY", "The previous player is still closing", null);
            return;
        }

        switch (call) {
            case "startPlayer": {
                Object url = args2Safe.get("url");
                String str = url instanceof String ? (String) url : null;
                // The url is checked before startSession, so a missing url never records a pending
                // result or session.
                if (str == null) {
                    wrapper.error("INVALID_ARGS", "url is required", null);
                    return;
                }
                startSession(args2Safe, wrapper, new StartUrlHandler(str, this, args2Safe, wrapper, 0));
                return;
            }
            case "startLiveTvPlayer": {
                startSession(args2Safe, wrapper, new LiveTvHandler(args2Safe, this, wrapper, 0));
                return;
            }
            case "updatePauseSynopsis": {
                Object playUrl = args2Safe.get("playbackUrl");
                String url2 = playUrl instanceof String ? (String) playUrl : null;
                Object syn = args2Safe.get("pauseSynopsis");
                String syn2 = syn instanceof String ? (String) syn : null;
                // Updates apply only while a player result is pending; otherwise false is answered
                // and nothing is broadcast.
                if (pendingResult == null || url2 == null || syn2 == null) {
                    wrapper.success(Boolean.FALSE);
                    return;
                }
                // setPackage limits the broadcast to this app; RESULT_CANCELED is the result the
                // handler receives if no receiver sets one.
                Intent fill = new Intent("com.dorromex.dorromex.PAUSE_SYNOPSIS").setPackage(this.activity.getPackageName()).putExtra("url", url2).putExtra("pauseSynopsis", syn2);
                Object ttl = args2Safe.get("pauseTitle");
                String ttl2 = ttl instanceof String ? (String) ttl : null;
                if (ttl2 != null) fill.putExtra("pauseTitle", ttl2);
                Object lurl = args2Safe.get("pauseLogoUrl");
                String lurl2 = lurl instanceof String ? (String) lurl : null;
                if (lurl2 != null) fill.putExtra("pauseLogoUrl", lurl2);
                // Ordered broadcast so the receiver's answer comes back to the caller.
                activity.sendOrderedBroadcast(fill, null, new BroadcastResultHandler(wrapper, 1), null, Activity.RESULT_CANCELED, null, null);
                return;
            }
            case "updateExternalSubtitles": {
                Object playUrl = args2Safe.get("playbackUrl");
                String url2 = playUrl instanceof String ? (String) playUrl : null;
                Object subs = args2Safe.get("externalSubtitlesJson");
                String subs2 = subs instanceof String ? (String) subs : null;
                if (pendingResult == null || url2 == null || subs2 == null) {
                    wrapper.success(Boolean.FALSE);
                    return;
                }
                // Same ordered-broadcast pattern as the pause synopsis, with a different handler
                // tag.
                Intent fill = new Intent("com.dorromex.dorromex.EXTERNAL_SUBTITLES").setPackage(this.activity.getPackageName()).putExtra("url", url2).putExtra("externalSubtitlesJson", subs2);
                activity.sendOrderedBroadcast(fill, null, new BroadcastResultHandler(wrapper, 2), null, Activity.RESULT_CANCELED, null, null);
                return;
            }
            case "updateStremioQualityVariants": {
                Object playUrl = args2Safe.get("playbackUrl");
                String url2 = playUrl instanceof String ? (String) playUrl : null;
                Object vars = args2Safe.get("qualityVariantsJson");
                String vars2 = vars instanceof String ? (String) vars : null;
                if (pendingResult == null || url2 == null || vars2 == null) {
                    wrapper.success(Boolean.FALSE);
                    return;
                }
                // Same ordered-broadcast pattern, for the quality variants JSON.
                Intent fill = new Intent("com.dorromex.dorromex.STREMIO_QUALITY_VARIANTS").setPackage(this.activity.getPackageName()).putExtra("url", url2).putExtra("qualityVariantsJson", vars2);
                activity.sendOrderedBroadcast(fill, null, new BroadcastResultHandler(wrapper, 0), null, Activity.RESULT_CANCELED, null, null);
                return;
            }
            default:
                wrapper.notImplemented();
                return;
        }
    }

    public final Intent buildPlayerIntent(Map args) {
        // The mini player needs a session id and an inAppMiniPlayer request; when channels are
        // required (non-live playback), an empty or missing channel list falls back to full screen.
        String sessionId = sessionIdFrom(args);
        boolean useMiniPlayer = false;
        if (sessionId != null) {
            Object raw = args.get("inAppMiniPlayer");
            if (IntrinsicsCompat.areEqual(raw, Boolean.TRUE)) {
                boolean channelsMissing = false;
                // Example: inAppMiniPlayer true, isLive false and an empty channel list with
                // miniPlayerEnabled evaluating true gives full screen; with isLive true the
                // channel list is not consulted.
                if ((Boolean) miniPlayerEnabled.getValue() && !IntrinsicsCompat.areEqual(args.get("isLive"), Boolean.TRUE)) {
                    Object channels = args.get("channels");
                    List channelList = channels instanceof List ? (List) channels : null;
                    channelsMissing = channelList == null || channelList.isEmpty();
                }
                useMiniPlayer = !channelsMissing && !StringUtils.isBlank(sessionId);
            }
        }

        // An explicit boolean arg wins; otherwise only the stored preference string "true" enables
        // it, and any other value, including absent, disables it.
        boolean showSeparateLiveChannels = false;
        Object separateRaw = args.get("showSeparateLiveChannels");
        Boolean separate = separateRaw instanceof Boolean ? (Boolean) separateRaw : null;
        Context activity = this.activity;
        if (separate != null) {
            showSeparateLiveChannels = separate.booleanValue();
        } else {
            android.content.SharedPreferences prefs = activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
            String stored = prefs.getString("flutter.live_show_separate_channels", null);
            showSeparateLiveChannels = IntrinsicsCompat.areEqual(stored, "true");
        }

        Intent existing = new Intent(activity, useMiniPlayer ? NativeMiniPlayerActivity.class : NativePlayerActivity.class);
        // sessionId is read again here, so the extra is null when the id is blank.
        Intent exportedExo = existing.putExtra("inAppMiniPlayer", useMiniPlayer).putExtra("sessionId", sessionIdFrom(args));
        Object miniRaw = args.get("miniPlayerEnabled");
        Boolean enabled = miniRaw instanceof Boolean ? (Boolean) miniRaw : null;
        // This extra comes from the call args, not from the lazy miniPlayerEnabled field.
        boolean miniEnabled = enabled != null ? enabled.booleanValue() : false;
        Intent intent = exportedExo.putExtra("miniPlayerEnabled", miniEnabled).putExtra("showSeparateLiveChannels", showSeparateLiveChannels);
        Object libTitleRaw = args.get("catalogueSearchLabel");
        String libTitle = libTitleRaw instanceof String ? (String) libTitleRaw : null;
        if (libTitle != null) {
            intent.putExtra("catalogueSearchLabel", libTitle);
        }

        return intent;
    }

    /**
     * Broadcast to the app's own package, carrying the target session id and the command string.
     */
    public final void sendSessionCommand(String sessionId, String command) {
        Intent intent = new Intent("com.dorromex.dorromex.player.SESSION_COMMAND");
        Context activity = this.activity;
        activity.sendBroadcast(intent.setPackage(activity.getPackageName()).putExtra("sessionId", sessionId).putExtra("command", command));
    }

    /** Sends one heartbeat with the stored params (consuming them), then proceeds; proceeds at once without params. */
    public final void sendHeartbeat(Action proceed) {
        // Cleared before use, so each stored set of params drives at most one heartbeat.
        Map p = this.heartbeatParams;
        this.heartbeatParams = null;
        String obj;
        if (p != null) {
            obj = (String) p.get("apiBaseUrl");
        } else {
            obj = null;
        }
        String apiBaseUrl = obj;
        String obj2;
        if (p != null) {
            obj2 = (String) p.get("accessToken");
        } else {
            obj2 = null;
        }
        String str = null;
        String accessToken = obj2;
        if (p != null) {
            str = (String) p.get("deviceId");
        }
        String deviceId = str;
        if (apiBaseUrl == null || accessToken == null || deviceId == null) {
            ((Function0) proceed).invoke();
            return;
        }

        // The request runs on the background executor, which is handed proceed along with the
        // identity.
        AppExecutors.background.execute(new DispatchRunnable2(deviceId, this, apiBaseUrl, accessToken, proceed, 1));
    }

    /** Stores the heartbeat params from the call args when all three are present. */
    public final void storeHeartbeatParams(Map args) {
        Object apiRaw = args.get("heartbeatApiBaseUrl");
        String apiBaseUrl = apiRaw instanceof String ? (String) apiRaw : null;
        // Any missing or non-string value returns early and leaves the previously stored params
        // untouched.
        if (apiBaseUrl == null) return;
        Object tokenRaw = args.get("heartbeatAccessToken");
        String accessToken = tokenRaw instanceof String ? (String) tokenRaw : null;
        if (accessToken == null) return;
        Object deviceRaw = args.get("heartbeatDeviceId");
        String deviceId = deviceRaw instanceof String ? (String) deviceRaw : null;
        if (deviceId == null) return;
        this.heartbeatParams = AttributeMap.of(new ApiResponse("apiBaseUrl", apiBaseUrl), new ApiResponse("accessToken", accessToken), new ApiResponse("deviceId", deviceId));
    }
}
