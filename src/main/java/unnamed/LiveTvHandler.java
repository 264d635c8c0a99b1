/*
 * Runs one of five behaviours behind a single Function1, chosen by the variant field on each call;
 * the three Object fields hold that variant's inputs and are cast to their real types inside
 * invoke. Variant 0 builds the live-TV player intent from an argument map, stores the pending
 * result and launches the activity. Variant 1 updates the recent-channel history inside a
 * preferences edit. Variant 2 passes only the first billing response on to its callback. Variant 3
 * revokes matching recordings, and any other variant writes recording totals into a JSON object.
 * Exceptions of every kind reach the caller unwrapped.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.dorromex.dorromex.MainActivity;
import com.dorromex.dorromex.recording.RecordingService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveTvHandler implements Function1 {
    /**
     * Picks the branch in invoke: 0, 1, 2 and 3 have their own cases, and every other value takes
     * the recording-stats branch.
     */
    public final int variant;
    /**
     * The meaning and type of first, second and third depend on variant; a wrong type only fails
     * as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Sets up variant 1: first is the channel id, second is the name of the target key and third
     * is that key. The store argument is not kept.
     */
    public LiveTvHandler(RecentChannelsStore recentChannelsStore, String str, String str2, PreferenceKey preferenceKey) {
        this.variant = 1;
        this.first = str;
        this.second = str2;
        this.third = preferenceKey;
    }

    @Override
    public final Object invoke(Object o) {
        // The try covers every branch, so checked JSONExceptions from put or getString go through
        // the catch below.
        try {
            int i = 0;
            switch (this.variant) {
                case 2: {
                    AtomicBoolean handled = (AtomicBoolean) this.first;
                    String productId = (String) this.second;
                    Function1 callback = (Function1) this.third;
                    // getAndSet is atomic, so even with concurrent calls only the first one
                    // reaches the callback and gets its result back; every later call is logged
                    // and returns Unit.
                    if (!handled.getAndSet(true)) {
                        return callback.invoke(o);
                    }
                    Log.d("InAppPurchasePlugin", "Ignoring duplicate billing response for " + productId + ".");
                    return Unit.INSTANCE;
                }
                case 3: {
                    String filterFirst = (String) this.first;
                    String filterSecond = (String) this.second;
                    ArrayList cancelledIds = (ArrayList) this.third;
                    // The filter pair and cancelledIds come from the captures; the argument is the
                    // full list of recording JSON objects.
                    Set set = RecordingPlugin.METHOD_NAMES;
                    List list = (List) o;
                    ArrayList arrayList = new ArrayList();
                    // First copies the recordings that match the filter into a separate list, so
                    // the edits below touch only those.
                    for (Object obj : list) {
                        if (RecordingPlugin.matchesFilter(filterFirst, filterSecond, (JSONObject) obj)) {
                            arrayList.add(obj);
                        }
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        JSONObject jSONObject = (JSONObject) it.next();
                        // Only recordings whose status is not finished become cancelled with
                        // reason access_removed, and only their ids are added to the caller's
                        // cancelledIds list. Finished ones keep their status.
                        if (!RecordingStore.FINISHED_STATUSES.contains(jSONObject.optString("status"))) {
                            jSONObject.put("status", "cancelled").put("reason", "access_removed");
                            cancelledIds.add(jSONObject.getString("id"));
                        }
                        // Every matched recording, finished or not, loses its stream URL,
                        // account-info URL and both recording tokens, and its entitlement end is
                        // set to 0. The objects are changed in place, so the caller's list sees
                        // the result.
                        Iterator it2 = ArrayUtil.listOf(new String[]{"streamUrl", "accountInfoUrl", "recordingAccessToken", "recordingRefreshToken"}).iterator();
                        while (it2.hasNext()) {
                            jSONObject.remove((String) it2.next());
                        }
                        jSONObject.put("entitlementUntilMs", 0);
                    }
                    return Unit.INSTANCE;
                }
                case 0: {
                    Map map = (Map) this.first;
                    PlayerSessionHandler playerSessionHandler = (PlayerSessionHandler) this.second;
                    ResultWrapper pendingResult = (ResultWrapper) this.third;
                    String str3;
                    // Channels are optional: when the key is missing or not a List, the intent
                    // gets "[]" as channelsJson.
                    List list2 = map.get("channels") instanceof List ? (List) map.get("channels") : null;
                    if (list2 != null) {
                        // Map elements become JSONObjects so they serialise as JSON objects; other
                        // elements go into the array as they are.
                        List listList = new ArrayList(CollectionHelper.sizeHint(list2));
                        for (Object obj2 : list2) {
                            if (obj2 instanceof Map) {
                                obj2 = new JSONObject((Map) obj2);
                            }
                            listList.add(obj2);
                        }
                        str3 = new JSONArray(listList).toString();
                        if (str3 == null) {
                            str3 = "[]";
                        }
                    } else {
                        str3 = "[]";
                    }
                    // Each typed option below is read with an instanceof check, so a missing value
                    // or one of the wrong type falls back to the default instead of throwing. For
                    // example, currentIndex given as the string "3" gives 0.
                    Object obj3 = map.get("currentIndex");
                    Number number = obj3 instanceof Number ? (Number) obj3 : null;
                    int iIntValue = number != null ? number.intValue() : 0;
                    MainActivity mainActivity = playerSessionHandler.activity;
                    // buildPlayerIntent starts the intent from the map, and the lines below add
                    // the live-specific extras to it.
                    Intent intentBuildPlayerIntent = playerSessionHandler.buildPlayerIntent(map);
                    intentBuildPlayerIntent.putExtra("channelsJson", str3);
                    intentBuildPlayerIntent.putExtra("currentIndex", iIntValue);
                    intentBuildPlayerIntent.putExtra("isLive", true);
                    Object obj4 = map.get("bufferMinMs");
                    Number number2 = obj4 instanceof Number ? (Number) obj4 : null;
                    // The buffer defaults are 30000 ms minimum, 60000 ms maximum and 0 ms for
                    // playback.
                    intentBuildPlayerIntent.putExtra("bufferMinMs", number2 != null ? number2.intValue() : 30000);
                    Object obj5 = map.get("bufferMaxMs");
                    Number number3 = obj5 instanceof Number ? (Number) obj5 : null;
                    intentBuildPlayerIntent.putExtra("bufferMaxMs", number3 != null ? number3.intValue() : 60000);
                    Object obj6 = map.get("bufferPlaybackMs");
                    Number number4 = obj6 instanceof Number ? (Number) obj6 : null;
                    intentBuildPlayerIntent.putExtra("bufferPlaybackMs", number4 != null ? number4.intValue() : 0);
                    Object obj7 = map.get("fallbackToMpv");
                    Boolean bool = obj7 instanceof Boolean ? (Boolean) obj7 : null;
                    intentBuildPlayerIntent.putExtra("fallbackToMpv", bool != null ? bool.booleanValue() : false);
                    Object obj8 = map.get("codecFallbackToMpv");
                    Boolean bool2 = obj8 instanceof Boolean ? (Boolean) obj8 : null;
                    // Unlike the other boolean flags, codecFallbackToMpv defaults to true when the
                    // map does not give it.
                    intentBuildPlayerIntent.putExtra("codecFallbackToMpv", bool2 != null ? bool2.booleanValue() : true);
                    Object obj9 = map.get("bufferAuto");
                    Boolean bool3 = obj9 instanceof Boolean ? (Boolean) obj9 : null;
                    intentBuildPlayerIntent.putExtra("bufferAuto", bool3 != null ? bool3.booleanValue() : false);
                    Object obj10 = map.get("lowLatencyLive");
                    Boolean bool4 = obj10 instanceof Boolean ? (Boolean) obj10 : null;
                    intentBuildPlayerIntent.putExtra("lowLatencyLive", bool4 != null ? bool4.booleanValue() : false);
                    Object obj11 = map.get("arrowSeekSeconds");
                    Number number5 = obj11 instanceof Number ? (Number) obj11 : null;
                    intentBuildPlayerIntent.putExtra("arrowSeekSeconds", number5 != null ? number5.intValue() : 10);
                    Object obj12 = map.get("tunnelingMode");
                    String str4 = obj12 instanceof String ? (String) obj12 : null;
                    // The two mode strings default to "auto".
                    intentBuildPlayerIntent.putExtra("tunnelingMode", str4 == null ? "auto" : str4);
                    Object obj13 = map.get("audioPassthroughMode");
                    String str5 = obj13 instanceof String ? (String) obj13 : null;
                    intentBuildPlayerIntent.putExtra("audioPassthroughMode", str5 == null ? "auto" : str5);
                    Object obj14 = map.get("forceFrameRateMatching");
                    Boolean bool5 = obj14 instanceof Boolean ? (Boolean) obj14 : null;
                    intentBuildPlayerIntent.putExtra("forceFrameRateMatching", bool5 != null ? bool5.booleanValue() : false);
                    Object obj15 = map.get("preferredAudioLang");
                    String str6 = obj15 instanceof String ? (String) obj15 : null;
                    // String options from here on are put only when present, so the player sees a
                    // missing extra instead of null.
                    if (str6 != null) {
                        intentBuildPlayerIntent.putExtra("preferredAudioLang", str6);
                    }
                    Object obj16 = map.get("preferredAudioPref");
                    String str7 = obj16 instanceof String ? (String) obj16 : null;
                    if (str7 != null) {
                        intentBuildPlayerIntent.putExtra("preferredAudioPref", str7);
                    }
                    Object obj17 = map.get("preferredSubtitleLang");
                    String str8 = obj17 instanceof String ? (String) obj17 : null;
                    if (str8 != null) {
                        intentBuildPlayerIntent.putExtra("preferredSubtitleLang", str8);
                    }
                    Object obj18 = map.get("preferredSubtitlePref");
                    String str9 = obj18 instanceof String ? (String) obj18 : null;
                    if (str9 != null) {
                        intentBuildPlayerIntent.putExtra("preferredSubtitlePref", str9);
                    }
                    Object obj19 = map.get("trackPrefScope");
                    String str10 = obj19 instanceof String ? (String) obj19 : null;
                    if (str10 != null) {
                        intentBuildPlayerIntent.putExtra("trackPrefScope", str10);
                    }
                    // Copies both default track preferences the same way: only String values are
                    // passed through.
                    for (String str11 : (List<String>) ArrayUtil.listOf(new String[]{"defaultAudioPref", "defaultSubtitlePref"})) {
                        Object obj20 = map.get(str11);
                        String str12 = obj20 instanceof String ? (String) obj20 : null;
                        if (str12 != null) {
                            intentBuildPlayerIntent.putExtra(str11, str12);
                        }
                    }
                    // Applies more extras from the map between the track preferences and the
                    // recording default; the later applyLateExtras call can override anything put
                    // before it.
                    Preconditions.applyExtras(intentBuildPlayerIntent, map);
                    // The recording default comes from the app's recording_settings preferences
                    // rather than the map, and is 2 minutes when unset.
                    intentBuildPlayerIntent.putExtra("recordingDefaultAfterMinutes", mainActivity.getSharedPreferences("recording_settings", 0).getInt("defaultAfterMinutes", 2));
                    Object obj21 = map.get("sourceDnsMapJson");
                    String str13 = obj21 instanceof String ? (String) obj21 : null;
                    if (str13 != null) {
                        intentBuildPlayerIntent.putExtra("sourceDnsMapJson", str13);
                    }
                    Object obj22 = map.get("qualityVariantsJson");
                    String str14 = obj22 instanceof String ? (String) obj22 : null;
                    if (str14 != null) {
                        intentBuildPlayerIntent.putExtra("qualityVariantsJson", str14);
                    }
                    Object obj23 = map.get("isPro");
                    Boolean bool6 = obj23 instanceof Boolean ? (Boolean) obj23 : null;
                    intentBuildPlayerIntent.putExtra("isPro", bool6 != null ? bool6.booleanValue() : false);
                    Object obj24 = map.get("autoQualitySwitch");
                    Boolean bool7 = obj24 instanceof Boolean ? (Boolean) obj24 : null;
                    intentBuildPlayerIntent.putExtra("autoQualitySwitch", bool7 != null ? bool7.booleanValue() : false);
                    Object obj25 = map.get("osJwt");
                    String str15 = obj25 instanceof String ? (String) obj25 : null;
                    if (str15 != null) {
                        intentBuildPlayerIntent.putExtra("osJwt", str15);
                    }
                    Object obj26 = map.get("profileId");
                    String str16 = obj26 instanceof String ? (String) obj26 : null;
                    if (str16 != null) {
                        intentBuildPlayerIntent.putExtra("profileId", str16);
                    }
                    Object obj27 = map.get("channelId");
                    String str17 = obj27 instanceof String ? (String) obj27 : null;
                    if (str17 != null) {
                        intentBuildPlayerIntent.putExtra("channelId", str17);
                    }
                    Object obj28 = map.get("sourceId");
                    String str18 = obj28 instanceof String ? (String) obj28 : null;
                    if (str18 != null) {
                        intentBuildPlayerIntent.putExtra("sourceId", str18);
                    }
                    Object obj29 = map.get("categoryId");
                    String str19 = obj29 instanceof String ? (String) obj29 : null;
                    if (str19 != null) {
                        intentBuildPlayerIntent.putExtra("categoryId", str19);
                    }
                    Object obj30 = map.get("playlistName");
                    String str20 = obj30 instanceof String ? (String) obj30 : null;
                    if (str20 != null) {
                        intentBuildPlayerIntent.putExtra("playlistName", str20);
                    }
                    Object obj31 = map.get("categoryName");
                    String str21 = obj31 instanceof String ? (String) obj31 : null;
                    if (str21 != null) {
                        intentBuildPlayerIntent.putExtra("categoryName", str21);
                    }
                    Object obj32 = map.get("xtreamCredentialsJson");
                    String str22 = obj32 instanceof String ? (String) obj32 : null;
                    if (str22 != null) {
                        intentBuildPlayerIntent.putExtra("xtreamCredentialsJson", str22);
                    }
                    Object obj33 = map.get("sourcePriorityJson");
                    String str23 = obj33 instanceof String ? (String) obj33 : null;
                    if (str23 != null) {
                        intentBuildPlayerIntent.putExtra("sourcePriorityJson", str23);
                    }
                    Object obj34 = map.get("hiddenCategoryIdsJson");
                    String str24 = obj34 instanceof String ? (String) obj34 : null;
                    if (str24 != null) {
                        intentBuildPlayerIntent.putExtra("hiddenCategoryIdsJson", str24);
                    }
                    // Every extra must be in place before startActivityForResult, because the
                    // activity gets the intent as it is at that moment.
                    Preconditions.applyLateExtras(intentBuildPlayerIntent, map);
                    // The result holder and heartbeat parameters are stored before launching, so
                    // they are in place when the activity result comes back.
                    playerSessionHandler.pendingResult = pendingResult;
                    playerSessionHandler.storeHeartbeatParams(map);
                    mainActivity.startActivityForResult(intentBuildPlayerIntent, 9001);
                    // Counts the channels only for the log; when the list is missing the log shows
                    // 0.
                    List list3 = map.get("channels") instanceof List ? (List) map.get("channels") : null;
                    if (list3 != null) {
                        i = list3.size();
                    }
                    Log.i("ExoPlayerHandler", "Launched NativePlayerActivity (live) with " + i + " channels");
                    return Unit.INSTANCE;
                }
                case 1: {
                    String channelId = (String) this.first;
                    String targetKeyName = (String) this.second;
                    PreferenceKey targetKey = (PreferenceKey) this.third;
                    // The argument is the mutable preferences being edited; the channel's set
                    // lives under targetKey, and countKey holds the number of channels in the
                    // history.
                    MutablePreferences mutablePreferences = (MutablePreferences) o;
                    Long zero = 0L;
                    PreferenceKey countKey = RecentChannelsStore.countKey;
                    PreferenceKey lastChannelKey = RecentChannelsStore.lastChannelKey;
                    String evictedKeyName = "";
                    // The channel is already the last one played, so neither the count nor the
                    // last channel changes. It only moves to the target set when it is stored
                    // under a different key, and stays put when it is already there.
                    if (((String) PreferenceReader.getOrDefault(mutablePreferences, lastChannelKey, "")).equals(channelId)) {
                        PreferenceKey currentKey = RecentChannelsStore.findKeyContaining(mutablePreferences, channelId);
                        if (currentKey != null && !currentKey.name.equals(targetKeyName)) {
                            RecentChannelsStore.removeValue(mutablePreferences, channelId);
                            HashSet channels = new HashSet((Collection) PreferenceReader.getOrDefault(mutablePreferences, targetKey, new HashSet()));
                            channels.add(channelId);
                            mutablePreferences.set(targetKey, channels);
                        }
                    } else {
                        // A channel already in the history moves to the target key and is not
                        // counted again.
                        PreferenceKey existingKey = RecentChannelsStore.findKeyContaining(mutablePreferences, channelId);
                        if (existingKey != null) {
                            RecentChannelsStore.removeValue(mutablePreferences, channelId);
                        }
                        // The count is read after any removal, but removing an existing channel
                        // does not change it.
                        long count = (Long) PreferenceReader.getOrDefault(mutablePreferences, countKey, zero);
                        // Eviction runs only for a new channel when the count is 29. For example,
                        // count 29 drops one entry to 28, then the new channel brings it back to
                        // 29; count 28 just grows to 29 with no eviction.
                        if (existingKey == null && count + 1 == 30) {
                            // History is full: drop the smallest stored entry first.
                            long storedCount = (Long) PreferenceReader.getOrDefault(mutablePreferences, countKey, zero);
                            Set smallestSet = new HashSet();
                            String smallest = null;
                            // Scans every Set-valued preference and keeps the lowest string by
                            // String.compareTo, together with its set and key name. Ties keep the
                            // first one found.
                            for (Map.Entry entry : (Set<Map.Entry>) mutablePreferences.asMap().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set set = (Set) entry.getValue();
                                    for (String candidate : (Set<String>) set) {
                                        if (smallest != null && smallest.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        evictedKeyName = ((PreferenceKey) entry.getKey()).name;
                                        smallest = candidate;
                                        smallestSet = set;
                                    }
                                }
                            }
                            // Writes a copy of that set without the evicted entry back under its
                            // key, and lowers the stored count by one.
                            HashSet remaining = new HashSet(smallestSet);
                            remaining.remove(smallest);
                            mutablePreferences.set(new PreferenceKey(evictedKeyName), remaining);
                            count = storedCount - 1;
                            mutablePreferences.set(countKey, count);
                        }
                        // Adds the channel to its set, raises the count for a new channel and
                        // records it as the last channel.
                        HashSet channels = new HashSet((Collection) PreferenceReader.getOrDefault(mutablePreferences, targetKey, new HashSet()));
                        channels.add(channelId);
                        mutablePreferences.set(targetKey, channels);
                        // The count goes up only when the channel was not in the history before; a
                        // move keeps the count.
                        mutablePreferences.set(countKey, existingKey != null ? count : count + 1);
                        mutablePreferences.set(lastChannelKey, channelId);
                    }
                    // This branch returns null instead of Unit.
                    return null;
                }
                default: {
                    HlsRecorder recordingWriter = (HlsRecorder) this.first;
                    JSONArray interruptions = (JSONArray) this.second;
                    SessionState interrupted = (SessionState) this.third;
                    // The JSON object passed in gets the recorder's total media bytes, the
                    // interruption array and the interrupted flag; put returns the same object, so
                    // the calls chain.
                    JSONObject jSONObject = (JSONObject) o;
                    String tag = RecordingService.TAG;
                    jSONObject.put("bytes", recordingWriter.totalMediaBytes()).put("interruptions", interruptions).put("interrupted", interrupted.value);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so callers see the real JSONException or
            // ClassCastException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor: the three captures are stored as given, and invoke casts them according
     * to variant.
     */
    public LiveTvHandler(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
