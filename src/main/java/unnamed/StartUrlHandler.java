/*
 * Implements a one-argument callback whose behaviour is fixed by the variant number given at
 * construction, with four untyped slots holding what each branch needs. Variant 0 takes a resolved
 * stream URL and copies a map of playback arguments, with typed defaults, into an intent. It then
 * launches the native player activity for a result. Variant 1 handles a dialog choice by switching
 * source or by replaying from a bookmark list and queuing the entries after it. Variant 2 parses a
 * subscription response, saves it and reports the pro flag to a callback. Variants 3 and 4 pass a
 * list on to a runnable on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.LinearLayout;

import com.dorromex.dorromex.MainActivity;
import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback shared by several player call sites; {@link #variant} selects which one runs.
 */
public final class StartUrlHandler implements Function1 {
    /**
     * Set at construction and read only by invoke; values 0 to 3 each have their own branch and
     * every other value runs the default branch.
     */
    public final int variant;
    /**
     * Holds the object the branch works on: the session handler for 0, the dialog for 1 and the
     * player activity for 2, 3 and 4.
     */
    public final Object second;
    /**
     * Holds the argument map for 0, the handled flag for 1, the result callback for 2, the lookup
     * key for 3 and the session state for 4.
     */
    public final Object third;
    /**
     * Read by every branch: the fallback URL for 0, the current key for 1, the preferences for 2,
     * the direct value for 3 and a captured string for 4.
     */
    public final Object first;
    /**
     * Holds the result wrapper for 0, the activity for 1, the fallback flag for 2 and an extra
     * string for 3 and 4.
     */
    public final Object fourth;

    /**
     * Builds the variant 4 callback with the activity in the second slot and the session state in
     * the third, matching the casts in the default branch of invoke.
     */
    public StartUrlHandler(NativePlayerActivity activity, PlayerSession state, String firstValue, String fourthValue) {
        this.variant = 4;
        this.second = activity;
        this.third = state;
        this.first = firstValue;
        this.fourth = fourthValue;
    }

    /**
     * Each branch casts obj for itself: a String in branches 0 to 2 and a List in branch 3 and the
     * default branch. Every path returns Unit.INSTANCE. A variant outside 0 to 3 lands in the
     * default branch, which assumes the slot layout of the variant 4 constructor.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                String url = (String) this.first;
                PlayerSessionHandler handler = (PlayerSessionHandler) this.second;
                Map args = (Map) this.third;
                ResultWrapper result = (ResultWrapper) this.fourth;
                String resolvedUrl = (String) obj;
                // A non-null URL passed in wins; otherwise the URL captured at construction is
                // used, so obj null with a captured "a" launches "a".
                String finalUrl = resolvedUrl != null ? resolvedUrl : url;
                // Starts from the intent the handler builds from the same map; every extra below
                // is added on top of it.
                Intent intent = handler.buildPlayerIntent(args);
                MainActivity activity = handler.activity;
                intent.putExtra("url", finalUrl);
                // Each value is read with an instanceof check, so a missing key or a value of the
                // wrong type reads as null and then takes the default; a title given as a number
                // becomes an empty string.
                Object title = args.get("title");
                String titleValue = title instanceof String ? (String) title : null;
                intent.putExtra("title", titleValue == null ? "" : titleValue);
                Object synopsisRaw = args.get("pauseSynopsis");
                String synopsis = synopsisRaw instanceof String ? (String) synopsisRaw : null;
                intent.putExtra("pauseSynopsis", synopsis == null ? "" : synopsis);
                Object pauseTitleRaw = args.get("pauseTitle");
                String pauseTitle = pauseTitleRaw instanceof String ? (String) pauseTitleRaw : null;
                intent.putExtra("pauseTitle", pauseTitle == null ? "" : pauseTitle);
                Object logoUrlRaw = args.get("pauseLogoUrl");
                String logoUrl = logoUrlRaw instanceof String ? (String) logoUrlRaw : null;
                intent.putExtra("pauseLogoUrl", logoUrl != null ? logoUrl : "");
                Object isLiveRaw = args.get("isLive");
                Boolean isLive = isLiveRaw instanceof Boolean ? (Boolean) isLiveRaw : null;
                // isLive is always written, false by default. The three live identifiers below are
                // added only when the map's isLive entry compares equal to Boolean.TRUE, so a live
                // flag sent as a string adds none of them.
                intent.putExtra("isLive", isLive != null ? isLive.booleanValue() : false);
                if (Checks.areEqual(args.get("isLive"), Boolean.TRUE)) {
                    Object groupKeyRaw = args.get("liveGroupKey");
                    String groupKey = groupKeyRaw instanceof String ? (String) groupKeyRaw : null;
                    if (groupKey != null) {
                        intent.putExtra("liveGroupKey", groupKey);
                    }
                    Object sourceIdRaw = args.get("livePresentationSourceId");
                    String sourceId = sourceIdRaw instanceof String ? (String) sourceIdRaw : null;
                    if (sourceId != null) {
                        intent.putExtra("livePresentationSourceId", sourceId);
                    }
                    Object addonInstIdRaw = args.get("liveAddonInstallationId");
                    String addonInstId = addonInstIdRaw instanceof String ? (String) addonInstIdRaw : null;
                    if (addonInstId != null) {
                        intent.putExtra("liveAddonInstallationId", addonInstId);
                    }
                }
                Object startMinimizedRaw = args.get("startMinimized");
                Boolean startMinimized = startMinimizedRaw instanceof Boolean ? (Boolean) startMinimizedRaw : null;
                intent.putExtra("startMinimized", startMinimized != null ? startMinimized.booleanValue() : false);
                Object startPositionRaw = args.get("startPositionMs");
                Number startPosition = startPositionRaw instanceof Number ? (Number) startPositionRaw : null;
                // Numbers are narrowed with longValue or intValue, so a position given as the
                // double 1500.7 arrives as 1500; any fraction is dropped.
                intent.putExtra("startPositionMs", startPosition != null ? startPosition.longValue() : 0L);
                Object bufferMinRaw = args.get("bufferMinMs");
                Number bufferMin = bufferMinRaw instanceof Number ? (Number) bufferMinRaw : null;
                intent.putExtra("bufferMinMs", bufferMin != null ? bufferMin.intValue() : 30000);
                Object bufferMaxRaw = args.get("bufferMaxMs");
                Number bufferMax = bufferMaxRaw instanceof Number ? (Number) bufferMaxRaw : null;
                intent.putExtra("bufferMaxMs", bufferMax != null ? bufferMax.intValue() : 60000);
                Object bufferPlaybackRaw = args.get("bufferPlaybackMs");
                Number bufferPlayback = bufferPlaybackRaw instanceof Number ? (Number) bufferPlaybackRaw : null;
                intent.putExtra("bufferPlaybackMs", bufferPlayback != null ? bufferPlayback.intValue() : 0);
                Object fallbackToMpvRaw = args.get("fallbackToMpv");
                Boolean fallbackToMpv = fallbackToMpvRaw instanceof Boolean ? (Boolean) fallbackToMpvRaw : null;
                intent.putExtra("fallbackToMpv", fallbackToMpv != null ? fallbackToMpv.booleanValue() : false);
                Object codecFallbackRaw = args.get("codecFallbackToMpv");
                Boolean codecFallbackToMpv = codecFallbackRaw instanceof Boolean ? (Boolean) codecFallbackRaw : null;
                // This is the only boolean in this branch that defaults to true when the key is
                // absent or not a Boolean; every other flag defaults to false.
                intent.putExtra("codecFallbackToMpv", codecFallbackToMpv != null ? codecFallbackToMpv.booleanValue() : true);
                Object bufferAutoRaw = args.get("bufferAuto");
                Boolean bufferAuto = bufferAutoRaw instanceof Boolean ? (Boolean) bufferAutoRaw : null;
                intent.putExtra("bufferAuto", bufferAuto != null ? bufferAuto.booleanValue() : false);
                Object lowLatencyRaw = args.get("lowLatencyLive");
                Boolean lowLatencyLive = lowLatencyRaw instanceof Boolean ? (Boolean) lowLatencyRaw : null;
                intent.putExtra("lowLatencyLive", lowLatencyLive != null ? lowLatencyLive.booleanValue() : false);
                Object arrowSeek = args.get("arrowSeekSeconds");
                Number arrowSeekSeconds = arrowSeek instanceof Number ? (Number) arrowSeek : null;
                intent.putExtra("arrowSeekSeconds", arrowSeekSeconds != null ? arrowSeekSeconds.intValue() : 10);
                Object tunnelingRaw = args.get("tunnelingMode");
                String tunnelingMode = tunnelingRaw instanceof String ? (String) tunnelingRaw : null;
                // Both mode strings fall back to "auto" rather than to an empty string.
                intent.putExtra("tunnelingMode", tunnelingMode == null ? "auto" : tunnelingMode);
                Object passthroughRaw = args.get("audioPassthroughMode");
                String audioPassthroughMode = passthroughRaw instanceof String ? (String) passthroughRaw : null;
                intent.putExtra("audioPassthroughMode", audioPassthroughMode != null ? audioPassthroughMode : "auto");
                Object frameRateRaw = args.get("forceFrameRateMatching");
                Boolean forceFrameRateMatching = frameRateRaw instanceof Boolean ? (Boolean) frameRateRaw : null;
                intent.putExtra("forceFrameRateMatching", forceFrameRateMatching != null ? forceFrameRateMatching.booleanValue() : false);
                Object hasNextRaw = args.get("hasNextEpisode");
                Boolean hasNextEpisode = hasNextRaw instanceof Boolean ? (Boolean) hasNextRaw : null;
                intent.putExtra("hasNextEpisode", hasNextEpisode != null ? hasNextEpisode.booleanValue() : false);
                Object triggerRaw = args.get("nextEpisodeTriggerPercent");
                Number triggerPercent = triggerRaw instanceof Number ? (Number) triggerRaw : null;
                intent.putExtra("nextEpisodeTriggerPercent", triggerPercent != null ? triggerPercent.intValue() : 0);
                Object expectedDurationRaw = args.get("expectedDurationMs");
                Number expectedDuration = expectedDurationRaw instanceof Number ? (Number) expectedDurationRaw : null;
                intent.putExtra("expectedDurationMs", expectedDuration != null ? expectedDuration.longValue() : 0L);
                Object isReplayRaw = args.get("isReplay");
                Boolean isReplay = isReplayRaw instanceof Boolean ? (Boolean) isReplayRaw : null;
                intent.putExtra("isReplay", isReplay != null ? isReplay.booleanValue() : false);
                Object replayStartRaw = args.get("replayStartEpochSeconds");
                Number replayStart = replayStartRaw instanceof Number ? (Number) replayStartRaw : null;
                intent.putExtra("replayStartEpochSeconds", replayStart != null ? replayStart.longValue() : 0L);
                Object catchupTemplate = args.get("catchupUrlTemplate");
                // catchupUrlTemplate and streamHeadersJson are always put, as a null String extra
                // when absent. The optional strings further down are skipped entirely when null.
                intent.putExtra("catchupUrlTemplate", catchupTemplate instanceof String ? (String) catchupTemplate : null);
                Object catchupCorrectionRaw = args.get("catchupCorrectionSeconds");
                Number catchupCorrection = catchupCorrectionRaw instanceof Number ? (Number) catchupCorrectionRaw : null;
                intent.putExtra("catchupCorrectionSeconds", catchupCorrection != null ? catchupCorrection.intValue() : 0);
                Object headersRaw = args.get("streamHeadersJson");
                intent.putExtra("streamHeadersJson", headersRaw instanceof String ? (String) headersRaw : null);
                // From here on most strings and numbers are added only when present, so an absent
                // key leaves no extra at all rather than a default; int extras such as tmdbId have
                // no fallback value.
                Object audioLangRaw = args.get("preferredAudioLang");
                String audioLang = audioLangRaw instanceof String ? (String) audioLangRaw : null;
                if (audioLang != null) {
                    intent.putExtra("preferredAudioLang", audioLang);
                }
                Object subtitleLangRaw = args.get("preferredSubtitleLang");
                String subtitleLang = subtitleLangRaw instanceof String ? (String) subtitleLangRaw : null;
                if (subtitleLang != null) {
                    intent.putExtra("preferredSubtitleLang", subtitleLang);
                }
                Object audioPrefRaw = args.get("preferredAudioPref");
                String audioPref = audioPrefRaw instanceof String ? (String) audioPrefRaw : null;
                if (audioPref != null) {
                    intent.putExtra("preferredAudioPref", audioPref);
                }
                Object subtitlePrefRaw = args.get("preferredSubtitlePref");
                String subtitlePref = subtitlePrefRaw instanceof String ? (String) subtitlePrefRaw : null;
                if (subtitlePref != null) {
                    intent.putExtra("preferredSubtitlePref", subtitlePref);
                }
                Object prefScopeRaw = args.get("trackPrefScope");
                String prefScope = prefScopeRaw instanceof String ? (String) prefScopeRaw : null;
                if (prefScope != null) {
                    intent.putExtra("trackPrefScope", prefScope);
                }
                Object channelIdRaw = args.get("channelId");
                String channelId = channelIdRaw instanceof String ? (String) channelIdRaw : null;
                if (channelId != null) {
                    intent.putExtra("channelId", channelId);
                }
                Object sourceIdRaw = args.get("sourceId");
                String sourceId = sourceIdRaw instanceof String ? (String) sourceIdRaw : null;
                if (sourceId != null) {
                    intent.putExtra("sourceId", sourceId);
                }
                Object sourceNameRaw = args.get("sourceName");
                String sourceName = sourceNameRaw instanceof String ? (String) sourceNameRaw : null;
                if (sourceName != null) {
                    intent.putExtra("sourceName", sourceName);
                }
                Object tmdbIdRaw = args.get("tmdbId");
                Number tmdbId = tmdbIdRaw instanceof Number ? (Number) tmdbIdRaw : null;
                if (tmdbId != null) {
                    intent.putExtra("tmdbId", tmdbId.intValue());
                }
                // The skip-segments service of the episode (SkipSegmentsClient): its base URL and tokens.
                for (String key : new String[]{"skipSegmentsApiBaseUrl", "skipSegmentsAccessToken", "skipSegmentsRefreshToken"}) {
                    if (args.get(key) instanceof String) {
                        intent.putExtra(key, (String) args.get(key));
                    }
                }
                // The app's server for watch progress, the live heartbeat and the subscription: its base URL, tokens, device id.
                for (String key : new String[]{"heartbeatApiBaseUrl", "heartbeatAccessToken", "heartbeatRefreshToken", "heartbeatDeviceId"}) {
                    if (args.get(key) instanceof String) {
                        intent.putExtra(key, (String) args.get(key));
                    }
                }
                Object contentTypeRaw = args.get("contentType");
                String contentType = contentTypeRaw instanceof String ? (String) contentTypeRaw : null;
                if (contentType != null) {
                    intent.putExtra("contentType", contentType);
                }
                Object localRefRaw = args.get("sourceLocalRef");
                String localRef = localRefRaw instanceof String ? (String) localRefRaw : null;
                if (localRef != null) {
                    intent.putExtra("sourceLocalRef", localRef);
                }
                Object profileIdRaw = args.get("profileId");
                String profileId = profileIdRaw instanceof String ? (String) profileIdRaw : null;
                if (profileId != null) {
                    intent.putExtra("profileId", profileId);
                }
                Object episodeIdRaw = args.get("episodeId");
                String episodeId = episodeIdRaw instanceof String ? (String) episodeIdRaw : null;
                if (episodeId != null) {
                    intent.putExtra("episodeId", episodeId);
                }
                Object seasonRaw = args.get("episodeSeason");
                Number episodeSeason = seasonRaw instanceof Number ? (Number) seasonRaw : null;
                if (episodeSeason != null) {
                    intent.putExtra("episodeSeason", episodeSeason.intValue());
                }
                Object episodeNumberRaw = args.get("episodeNumber");
                Number episodeNumber = episodeNumberRaw instanceof Number ? (Number) episodeNumberRaw : null;
                if (episodeNumber != null) {
                    intent.putExtra("episodeNumber", episodeNumber.intValue());
                }
                Object episodeTitleRaw = args.get("episodeTitle");
                String episodeTitle = episodeTitleRaw instanceof String ? (String) episodeTitleRaw : null;
                if (episodeTitle != null) {
                    intent.putExtra("episodeTitle", episodeTitle);
                }
                Object episodeStreamUrlRaw = args.get("episodeStreamUrl");
                String episodeStreamUrl = episodeStreamUrlRaw instanceof String ? (String) episodeStreamUrlRaw : null;
                if (episodeStreamUrl != null) {
                    intent.putExtra("episodeStreamUrl", episodeStreamUrl);
                }
                Object catalogPathRaw = args.get("episodeCatalogPath");
                String catalogPath = catalogPathRaw instanceof String ? (String) catalogPathRaw : null;
                if (catalogPath != null) {
                    intent.putExtra("episodeCatalogPath", catalogPath);
                }
                Object episodeQueueRaw = args.get("episodeQueue");
                List episodes = episodeQueueRaw instanceof List ? (List) episodeQueueRaw : null;
                // An empty list is skipped just like a missing one, so episodeQueueJson exists
                // only when there is at least one entry. Two map entries, for example, become a
                // JSON array string holding two objects.
                if (episodes != null && !episodes.isEmpty()) {
                    // Map entries become JSON objects, anything else is passed through as is
                    ArrayList converted = new ArrayList<>(CollectionHelper.sizeOrDefault(episodes));
                    for (Object episode : episodes) {
                        if (episode instanceof Map) {
                            episode = new JSONObject((Map) episode);
                        }
                        converted.add(episode);
                    }
                    String episodesJson = new JSONArray(converted).toString();
                    intent.putExtra("episodeQueueJson", episodesJson);
                }
                Object qualityVariantsRaw = args.get("qualityVariantsJson");
                String qualityVariantsJson = qualityVariantsRaw instanceof String ? (String) qualityVariantsRaw : null;
                if (qualityVariantsJson != null) {
                    intent.putExtra("qualityVariantsJson", qualityVariantsJson);
                }
                Object externalSubtitlesRaw = args.get("externalSubtitlesJson");
                String externalSubtitlesJson = externalSubtitlesRaw instanceof String ? (String) externalSubtitlesRaw : null;
                if (externalSubtitlesJson != null) {
                    intent.putExtra("externalSubtitlesJson", externalSubtitlesJson);
                }
                Object isProRaw = args.get("isPro");
                Boolean isPro = isProRaw instanceof Boolean ? (Boolean) isProRaw : null;
                intent.putExtra("isPro", isPro != null ? isPro.booleanValue() : false);
                Object autoQualityRaw = args.get("autoQualitySwitch");
                Boolean autoQualitySwitch = autoQualityRaw instanceof Boolean ? (Boolean) autoQualityRaw : null;
                intent.putExtra("autoQualitySwitch", autoQualitySwitch != null ? autoQualitySwitch.booleanValue() : false);
                Object osJwtRaw = args.get("osJwt");
                String osJwt = osJwtRaw instanceof String ? (String) osJwtRaw : null;
                if (osJwt != null) {
                    intent.putExtra("osJwt", osJwt);
                }
                PlayerIntentExtras.putAudioExtras(intent, args);
                PlayerIntentExtras.putSubtitleExtras(intent, args);
                // The recording default is read from the app's private preferences file, not from
                // the map, and is 2 when that key has never been saved.
                intent.putExtra("recordingDefaultAfterMinutes",
                        activity.getSharedPreferences("recording_settings", 0).getInt("defaultAfterMinutes", 2));
                Object dnsMapRaw = args.get("sourceDnsMapJson");
                String sourceDnsMapJson = dnsMapRaw instanceof String ? (String) dnsMapRaw : null;
                if (sourceDnsMapJson != null) {
                    intent.putExtra("sourceDnsMapJson", sourceDnsMapJson);
                }
                // The pending result and the heartbeat parameters are stored on the handler before
                // the launch, so they are already set when the player returns. Android delivers
                // that return with request code 9001.
                handler.pendingResult = result;
                handler.storeHeartbeatParams(args);
                activity.startActivityForResult(intent, 9001);
                Log.i("ExoPlayerHandler", "Launched NativePlayerActivity");
                return Unit.INSTANCE;
            }
            case 1: {
                String currentKey = (String) this.first;
                Dialog dialog = (AlertDialog) this.second;
                SessionState handled = (SessionState) this.third;
                NativePlayerActivity activity = (NativePlayerActivity) this.fourth;
                String selectedKey = (String) obj;
                // Choosing the entry that is already current only closes the dialog. Any other key
                // first sets the shared handled flag to true and then dismisses.
                if (!selectedKey.equals(currentKey)) {
                    handled.value = true;
                    dialog.dismiss();
                    EntryDeque queue = activity.upcomingQueue;
                    activity.prepareSourceSwitch();
                    List options = activity.bookmarks;
                    Iterator iterator = options.iterator();
                    // Linear search for the bookmark whose key field equals the selection. index
                    // ends at its position, or at -1 when none matches; keys a, b, c with
                    // selection c give 2. optString yields an empty string for bookmarks without a
                    // key.
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (Checks.areEqual(((JSONObject) iterator.next()).optString("key"), selectedKey)) {
                            break;
                        }
                        index++;
                    }
                    List remaining;
                    // A match that Checks.isSelectable rejects is treated like no match. Otherwise
                    // remaining is the selected bookmark followed by every later one, so index 1
                    // of a, b, c, d gives b, c, d.
                    if (index >= 0 && Checks.isSelectable((JSONObject) options.get(index))) {
                        remaining = CollectionsKt.drop(options, index);
                    } else {
                        remaining = null;
                    }
                    // With no usable run of bookmarks, or when the activity cannot play its first
                    // entry, the key goes to switchSource and the queue is left as it was.
                    if (remaining == null || !activity.canPlayEntry((JSONObject) CollectionsKt.first(remaining))) {
                        NativePlayerActivity.switchSource$default(activity, selectedKey, null, 5);
                        return Unit.INSTANCE;
                    }
                    // Play the selected entry and queue the ones after it
                    queue.clear();
                    // Entries after the selected one are appended in list order, so b, c, d leaves
                    // c then d. The queue was cleared first, so nothing from an earlier run stays
                    // behind.
                    Iterator rest = CollectionsKt.drop(remaining, 1).iterator();
                    while (rest.hasNext()) {
                        queue.addLast((JSONObject) rest.next());
                    }
                    // Playback starts only after the queue is refilled, so it already holds just
                    // the following entries when updateQueueUi runs.
                    activity.playEntry((JSONObject) CollectionsKt.first(remaining), false);
                    activity.updateQueueUi();
                    LinearLayout button = activity.sleepTimerButton;
                    // A null sleepTimerButton ends this branch with an exception, from
                    // Checks.throwUninitialized or from the throw null after it, so updateButton
                    // never receives null.
                    if (button == null) {
                        Checks.throwUninitialized("sleepTimerButton");
                        throw null;
                    }
                    activity.updateButton(button);
                    return Unit.INSTANCE;
                }
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 2: {
                SharedPreferences preferences = (SharedPreferences) this.first;
                NativePlayerActivity activity = (NativePlayerActivity) this.second;
                Function1 callback = (Function1) this.third;
                Boolean fallback = (Boolean) this.fourth;
                String response = (String) obj;
                JSONObject subscription = null;
                // A response counts only if it is non-null, parses as a JSON object and has an
                // is_pro key. {"is_pro":true} is accepted, while {} or malformed text leaves
                // subscription null.
                if (response != null) {
                    try {
                        JSONObject parsed = new JSONObject(response);
                        if (parsed.has("is_pro")) {
                            subscription = parsed;
                        }
                    } catch (Exception e) {
                        // Unparseable responses fall back to the known state
                    }
                }
                if (subscription != null) {
                    // The accepted object is saved whole, re-serialised, under the last-known key;
                    // apply writes it in the background. isPro then becomes false whenever is_pro
                    // cannot be read as a boolean.
                    preferences.edit().putString("flutter.subscription_last_known", subscription.toString()).apply();
                    activity.isPro = subscription.optBoolean("is_pro", false);
                    // applyProState runs after isPro changes and before the callback, so the
                    // activity already shows the new state when the callback is told.
                    activity.applyProState();
                    callback.invoke(activity.isPro);
                } else {
                    // A rejected or missing response changes neither the preferences nor isPro.
                    // The captured fallback is reported when non-null, otherwise the activity's
                    // current isPro.
                    callback.invoke(fallback != null ? fallback.booleanValue() : activity.isPro);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                NativePlayerActivity activity = (NativePlayerActivity) this.second;
                String directValue = (String) this.first;
                String lookupKey = (String) this.third;
                String extra = (String) this.fourth;
                List items = (List) obj;
                Object resolved = null;
                // When shouldSkipLookup is true, resolved stays null whatever was captured.
                // Otherwise a direct value wins, and lookupKey is used only without one; resolved
                // also stays null when both are null or catalogLookup is unset.
                if (!activity.shouldSkipLookup()) {
                    if (directValue == null) {
                        if (lookupKey != null) {
                            CatalogLookup lookup = activity.catalogLookup;
                            if (lookup != null) {
                                resolved = lookup.find(lookupKey);
                            }
                        }
                    } else {
                        resolved = directValue;
                    }
                }
                // The list, the captured key and extra and the resolved value are posted to
                // mainHandler rather than used here, so this branch only decides what resolved is.
                activity.mainHandler.post(new DispatchRunnable2(activity, items, lookupKey, extra, resolved, 3));
                return Unit.INSTANCE;
            }
            default: {
                // The slot is cast to NativePlayerActivity but held as a plain Activity, since
                // runOnUiThread is all this branch calls on it.
                Activity activity = (NativePlayerActivity) this.second;
                PlayerSession state = (PlayerSession) this.third;
                String firstValue = (String) this.first;
                String fourthValue = (String) this.fourth;
                List items = (List) obj;
                activity.runOnUiThread(new DispatchRunnable2(activity, state, items, firstValue, fourthValue, 4));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the variant 3 callback. The activity goes into the second slot while directValue
     * takes the first, which is the layout case 3 reads.
     */
    public StartUrlHandler(NativePlayerActivity activity, String directValue, String lookupKey, String extra) {
        this.variant = 3;
        this.second = activity;
        this.first = directValue;
        this.third = lookupKey;
        this.fourth = extra;
    }

    /**
     * Fills first, second, third and fourth in argument order for any variant, so callers must
     * order them to match the casts of the chosen branch. Variant 2, for example, expects
     * preferences, activity, callback, fallback.
     */
    public StartUrlHandler(Object object, Object object1, Object object2, Object object3, int variant) {
        this.variant = variant;
        this.first = object;
        this.second = object1;
        this.third = object2;
        this.fourth = object3;
    }
}
