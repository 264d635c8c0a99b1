/*
 * Packs a task-type code and five untyped argument slots into one Runnable, so that unrelated jobs
 * can be queued and run later: stopping a stream, initializing a Firebase app, updating channel
 * and EPG lists, building subtitle language lists, downloading subtitles, running traced callbacks
 * and loading quality variants. run() switches on taskType and casts each slot to the type that
 * case expects, so the caller must fill arg0 to arg4 in that case's layout. Cases that touch the
 * activity first check whether it is finishing or destroyed. Results leave through callbacks, task
 * sources or posts to the main thread rather than through return values.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dorromex.dorromex.player.NativePlayerActivity;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.sentry.ILogger;
import io.sentry.android.core.ViewHierarchyEventProcessor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 8 each have their own case, and every other value
     * falls to the default branch.
     */
    public final int taskType;
    /**
     * These are untyped slots. Each case of run() casts them to its own types, so a value of the
     * wrong type in a slot only fails at run time with a ClassCastException.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Builds the subtitle-language task (type 5). Unlike the general constructor, it stores its
     * arguments in declared order, so arg2 holds the subtitle list and arg3 the label map.
     */
    public DispatchRunnable2(NativePlayerActivity arg0, LinearLayout arg1, List arg2, Map arg3, SubtitleCallback arg4) {
        this.taskType = 5;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * General constructor. The third parameter is stored in arg3 and the fourth in arg2, so
     * callers must pass values in that swapped order to match the casts in run().
     */
    public DispatchRunnable2(Object arg0, Object arg1, Object arg3, Object arg2, Object arg4, int n) {
        this.taskType = n;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                JSONObject jSONObject = (JSONObject)this.arg0;
                PlayerSessionHandler playerSessionHandler2 = (PlayerSessionHandler)this.arg1;
                Map map = (Map)this.arg3;
                PlayerResult playerResult = (PlayerResult)this.arg2;
                Function1 function1 = (Function1)this.arg4;
                // With no account info, the concurrency check is called again with
                // recordingGateChecked=true added to the parameters.
                if (jSONObject == null) {
                    Map map3;
                    // An empty map is replaced by an immutable singleton map. Otherwise the
                    // entries are copied into a LinkedHashMap, keeping their order, before the
                    // flag is added, so the caller's map is never written.
                    if (map.isEmpty()) {
                        map3 = Collections.singletonMap("recordingGateChecked", true);
                    } else {
                        AbstractMap map2 = new LinkedHashMap(map);
                        map2.put("recordingGateChecked", true);
                        map3 = map2;
                    }
                    playerSessionHandler2.checkConcurrency(map3, playerResult, function1);
                    return;
                }
                // With account info, its accountInfoUrl is handed to a task on the network
                // executor. org.json optString gives an empty string when the key is absent. A
                // lambda holding all the original arguments goes along with the URL.
                String string2 = jSONObject.optString("accountInfoUrl");
                SourceSwitchLambda function0 = new SourceSwitchLambda(playerSessionHandler2, map, playerResult, function1, jSONObject);
                AppExecutors.network.execute(new TaskRunnable2(string2, 1, function0));
                return;
            }
            case 1: {
                String string2 = (String)this.arg0;
                PlayerSessionHandler playerSessionHandler3 = (PlayerSessionHandler)this.arg1;
                String string3 = (String)this.arg3;
                String string4 = (String)this.arg2;
                Function0 function0 = (Function0)this.arg4;
                try {
                    // The body is {"device_id": <id>}. It is sent as a DELETE to the base URL plus
                    // /streams/stop, with a Bearer token taken from arg2.
                    String string5 = new JSONObject().put("device_id", string2).toString();
                    RequestBody requestBody = RequestBodies.create(string5, playerSessionHandler3.jsonMediaType);
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.url(string3.concat("/streams/stop"));
                    requestBuilder.header("Authorization", "Bearer ".concat(string4));
                    requestBuilder.method("DELETE", requestBody);
                    HttpRequest httpRequest = requestBuilder.build();
                    HttpClient httpClient = playerSessionHandler3.ioDispatcher;
                    // The response is closed at once, and its content is never read.
                    new HttpCall(httpClient, httpRequest).execute().close();
                    Log.d("ExoPlayerHandler", "Stream stopped for device ".concat(string2));
                }
                catch (Exception exception) {
                    Log.w("ExoPlayerHandler", "Stream stop failed: " + exception.getMessage());
                }
                finally {
                    // Because this sits in finally, the completion callback is posted to the main
                    // looper after success and after failure alike.
                    new Handler(Looper.getMainLooper()).post(new StreamStopRunnable(0, function0));
                }
                return;
            }
            case 2: {
                Context context = (Context)this.arg0;
                FirebaseOptions firebaseOptions = (FirebaseOptions)this.arg1;
                String string2 = (String)this.arg3;
                TaskSource taskSource = (TaskSource)this.arg2;
                ApiCallback apiCallback = (ApiCallback)this.arg4;
                try {
                    // Every exception below ends in taskSource.fail, so the waiting caller gets
                    // the exception instead of this thread throwing it. That covers a missing
                    // context, an empty key or app id, and any failure during init.
                    if (context == null) throw new IllegalStateException("FlutterFirebaseCorePlugin is not attached to an engine");
                    WindowInsetsBase.checkNotEmpty(firebaseOptions.apiKey, "ApiKey must be set.");
                    WindowInsetsBase.checkNotEmpty(firebaseOptions.appId, "ApplicationId must be set.");
                    AppOptionsBuilder appOptionsBuilder = new AppOptionsBuilder(firebaseOptions.appId, firebaseOptions.apiKey, firebaseOptions.databaseUrl, firebaseOptions.trackingId, firebaseOptions.messagingSenderId, firebaseOptions.storageBucket, null, firebaseOptions.projectId);
                    try {
                        Looper.prepare();
                    }
                    catch (Exception exception) {
                        // this thread may already have a Looper
                    }
                    String authDomain = firebaseOptions.authDomain;
                    // A custom auth domain is recorded in the shared plugin map under the app
                    // name, and this happens before the app is initialized.
                    if (authDomain != null) {
                        Map<String, String> customAuthDomain = FlutterFirebasePlugin.customAuthDomain;
                        customAuthDomain.put(string2, authDomain);
                    }
                    FirebaseApp firebaseApp = FirebaseApp.initialize(appOptionsBuilder, context, string2);
                    TaskSource initSource = new TaskSource();
                    // Further setup runs on the plugin's cached pool while this thread blocks in
                    // awaitResult on initSource. The value that call returns completes taskSource,
                    // and anything it throws lands in the catch below.
                    FlutterFirebasePlugin.cachedThreadPool.execute(new InitTask(firebaseApp, initSource, apiCallback));
                    taskSource.succeed(Closeables.awaitResult(initSource.task));
                }
                catch (Exception exception) {
                    taskSource.fail(exception);
                }
                return;
            }
            case 3: {
                NativePlayerActivity nativePlayerActivity = (NativePlayerActivity)this.arg0;
                List list2 = (List)this.arg1;
                String string6 = (String)this.arg3;
                String string7 = (String)this.arg2;
                String string8 = (String)this.arg4;
                // The EPG panel is marked collapsed before the finishing and destroyed checks, so
                // it is marked even when the activity is going away.
                nativePlayerActivity.isEpgExpanded = false;
                if (nativePlayerActivity.isFinishing()) return;
                if (nativePlayerActivity.isDestroyed()) return;
                nativePlayerActivity.allChannels = list2;
                // The label override is refreshed only while the arguments still match the current
                // channel title and catchup URL. It takes audioLanguage when that is set, and arg4
                // otherwise.
                if (Intrinsics.areEqual(nativePlayerActivity.channelTitle, string6) && Intrinsics.areEqual(nativePlayerActivity.catchupUrl, string7)) {
                    String audioLanguage = nativePlayerActivity.audioLanguage;
                    nativePlayerActivity.channelLabelOverride = audioLanguage != null ? audioLanguage : string8;
                }
                ZappingOverlay zappingOverlay = nativePlayerActivity.zappingOverlay;
                // 0 is View.VISIBLE, so this branch runs only while the zapping overlay is on
                // screen.
                if (zappingOverlay != null && zappingOverlay.getVisibility() == 0) {
                    // For the first list seen while the overlay is visible, the list is stored and
                    // the overlay is rebuilt in full.
                    if (nativePlayerActivity.channelList2 == null) {
                        nativePlayerActivity.channelList2 = list2;
                        nativePlayerActivity.refreshChannels(zappingOverlay, list2, nativePlayerActivity.catchupStreamUrl, nativePlayerActivity.channelLabelOverride);
                        return;
                    }
                    ZappingAdapter zappingAdapter = zappingOverlay.channelAdapter;
                    List items = zappingAdapter.items;
                    // A size change leaves both the adapter and channelList2 untouched. The same
                    // holds when any row's id or group differs in the loop below.
                    if (items.size() != list2.size()) return;
                    // only update in place when every entry keeps its id and group
                    Iterable indices = ArrayUtil.toList(items);
                    // An empty list skips the check, and the lists are then treated as matching.
                    if (!(indices instanceof Collection) || !((Collection)indices).isEmpty()) {
                        IndexIterator indexIterator = (IndexIterator)indices.iterator();
                        while (indexIterator.hasNext) {
                            int n2 = indexIterator.nextInt();
                            ChannelEntry oldEntry = (ChannelEntry)items.get(n2);
                            ChannelEntry newEntry = (ChannelEntry)list2.get(n2);
                            if (!Intrinsics.areEqual(oldEntry.id, newEntry.id) || !oldEntry.groupKey.equals(newEntry.groupKey)) {
                                return;
                            }
                        }
                    }
                    // When ids and groups all match, the new list is swapped in and only rows
                    // whose logo URL changed are redrawn. For example, old logos [a, b] and new
                    // logos [a, c] notify row 1 only.
                    zappingAdapter.items = list2;
                    IndexIterator changedIterator = (IndexIterator)ArrayUtil.toList(items).iterator();
                    while (changedIterator.hasNext) {
                        int n2 = changedIterator.nextInt();
                        if (!Intrinsics.areEqual(((ChannelEntry)items.get(n2)).logoUrl, ((ChannelEntry)list2.get(n2)).logoUrl)) {
                            zappingAdapter.observable.notifyItemChanged(n2);
                        }
                    }
                    Integer selected;
                    // While the overlay is active, its own selectedIndex is focused again.
                    // Otherwise the adapter position is used, with -1 becoming 0, but only if the
                    // channel list holds focus; if it does not, nothing is focused.
                    if (zappingOverlay.isActive) {
                        selected = zappingOverlay.selectedIndex;
                    } else {
                        int position = zappingAdapter.selectedPosition;
                        selected = position == -1 ? 0 : position;
                        View channelRecycler = zappingOverlay.channelRecycler;
                        if (!channelRecycler.hasFocus()) {
                            selected = null;
                        }
                    }
                    if (selected != null) {
                        zappingOverlay.focusChannel(selected);
                    }
                    nativePlayerActivity.channelList2 = list2;
                    return;
                }
                View epgLoader = nativePlayerActivity.epgLoader;
                // With the overlay hidden, the list is stored only when no EPG loader is visible.
                if (epgLoader == null || epgLoader.getVisibility() != 0) {
                    nativePlayerActivity.channelList2 = list2;
                }
                return;
            }
            case 4: {
                NativePlayerActivity nativePlayerActivity = (NativePlayerActivity)this.arg0;
                PlayerSession playerSession = (PlayerSession)this.arg1;
                List list = (List)this.arg3;
                String string9 = (String)this.arg2;
                String string10 = (String)this.arg4;
                int state = NativePlayerActivity.DEFAULT_STATE;
                if (nativePlayerActivity.isFinishing()) return;
                if (nativePlayerActivity.isDestroyed()) return;
                View epgLoader = nativePlayerActivity.epgLoader;
                // The result is dropped unless the loader passed in is still the activity's
                // current loader, non-null and visible. Output meant for a replaced or hidden
                // loader is therefore ignored.
                if (epgLoader != playerSession) return;
                if (epgLoader == null) return;
                if (epgLoader.getVisibility() != 0) return;
                nativePlayerActivity.channelList2 = list;
                // The index of the track that matches arg2 and arg4 within the new list is passed
                // to the loader together with that list.
                int n2 = nativePlayerActivity.findTrackIndex(string9, string10, list);
                PlayerSession currentLoader = nativePlayerActivity.epgLoader;
                if (currentLoader == null) return;
                currentLoader.setChannels(n2, list);
                return;
            }
            case 5: {
                Activity nativePlayerActivity = (NativePlayerActivity)this.arg0;
                View layout = (LinearLayout)this.arg1;
                List list5 = (List)this.arg2;
                Map map = (Map)this.arg3;
                SubtitleCallback subtitleCallback = (SubtitleCallback)this.arg4;
                int state = NativePlayerActivity.DEFAULT_STATE;
                if (nativePlayerActivity.isFinishing()) return;
                if (nativePlayerActivity.isDestroyed()) return;
                // 8 is View.GONE, so the layout is hidden before the language list is built.
                layout.setVisibility(8);
                Set seen = new LinkedHashSet();
                ArrayList arrayList = new ArrayList();
                for (SubtitleFile subtitleFile : (List<SubtitleFile>)list5) {
                    // Each file is keyed by its language, or by its label when the language is
                    // null. The key is lowercased with Locale.ROOT so the result does not depend
                    // on the device locale.
                    String language = subtitleFile.language;
                    if (language == null) {
                        language = subtitleFile.label;
                    }
                    Locale locale = Locale.ROOT;
                    String code = language.toLowerCase(locale);
                    // LinkedHashSet.add returns false for a code already seen, so duplicates are
                    // skipped and first-seen order is kept. For example, languages EN, en and fr
                    // give the codes en and fr.
                    if (!seen.add(code)) continue;
                    String label = (String)map.get(code);
                    // The display label comes from the map, and falls back to the code in upper
                    // case, so fr becomes FR.
                    if (label == null) {
                        label = code.toUpperCase(locale);
                    }
                    arrayList.add(new AttributePair(code, label));
                }
                // The callback gets the deduplicated pairs along with the full, unfiltered file
                // list.
                subtitleCallback.invoke(arrayList, list5);
                return;
            }
            case 6: {
                ProxyHolder proxyHolder = (ProxyHolder)this.arg0;
                SubtitleFile subtitleFile = (SubtitleFile)this.arg1;
                NativePlayerActivity activity = (NativePlayerActivity)this.arg3;
                String string = (String)this.arg2;
                AlertDialog dialog = (AlertDialog)this.arg4;
                int state = NativePlayerActivity.DEFAULT_STATE;
                try {
                    // the calls below may throw QuotaException without declaring it
                    if (false) {
                        throw (QuotaException)null;
                    }
                    // There are three steps, and a null result at any step ends the task with a
                    // dialog code: no download link gives 0, no bytes gives 1 and a failed save
                    // gives 2. Quota errors use code 3.
                    DownloadLink downloadLink = proxyHolder.findDownloadLink(subtitleFile.url);
                    if (downloadLink == null) {
                        // Every post to the UI thread is preceded by the finishing and destroyed
                        // checks, so nothing is queued for an activity that is going away.
                        if (activity.isFinishing()) return;
                        if (activity.isDestroyed()) return;
                        activity.runOnUiThread(new DialogRunnable(activity, dialog, 0));
                        return;
                    }
                    byte[] bytes = proxyHolder.downloadFileBytes(downloadLink.url);
                    if (bytes == null) {
                        if (activity.isFinishing()) return;
                        if (activity.isDestroyed()) return;
                        activity.runOnUiThread(new DialogRunnable(activity, dialog, 1));
                        return;
                    }
                    String format = subtitleFile.format;
                    // Defaults apply when a value is unset: the extension becomes srt and the
                    // language fr. A format that is set is lowercased with Locale.ROOT.
                    String extension = format != null ? format.toLowerCase(Locale.ROOT) : "srt";
                    String language = subtitleFile.language;
                    String lang = language == null ? "fr" : language;
                    String savedPath = proxyHolder.saveSubtitle(string, lang, extension, bytes);
                    if (savedPath == null) {
                        if (activity.isFinishing()) return;
                        if (activity.isDestroyed()) return;
                        activity.runOnUiThread(new DialogRunnable(activity, dialog, 2));
                        return;
                    }
                    if (activity.isFinishing()) return;
                    if (activity.isDestroyed()) return;
                    // On success, the saved path and the language used are handed to the UI thread
                    // together with the dialog.
                    activity.runOnUiThread(new TaskRunnable(activity, dialog, savedPath, lang, 9));
                }
                catch (QuotaException quotaException) {
                    if (activity.isFinishing()) return;
                    if (activity.isDestroyed()) return;
                    activity.runOnUiThread(new DialogRunnable(activity, dialog, 3));
                }
                catch (Exception exception) {
                    if (activity.isFinishing()) return;
                    if (activity.isDestroyed()) return;
                    activity.runOnUiThread(new ErrorRunnable(activity, dialog, exception, 9));
                }
                return;
            }
            case 7: {
                String string = (String)this.arg1;
                Function0 function0 = (Function0)this.arg3;
                ResultSink resultSink = (SettableResult)this.arg2;
                ResultSink callback = (ResultSink)this.arg4;
                // Tracing state is read once, so endSection in finally runs only when beginSection
                // ran, and the trace sections stay paired.
                boolean bl = PreferenceReader.isTracingEnabled();
                try {
                    if (bl) {
                        Trace.beginSection(PreferenceReader.traceName(string));
                    }
                    try {
                        // Both sinks get the same outcome. On success each gets UNIT. On any
                        // Throwable, resultSink gets a Failure wrapper and callback gets the
                        // throwable itself.
                        function0.invoke();
                        ResultValue unit = Results.UNIT;
                        resultSink.set(unit);
                        callback.set(unit);
                    }
                    catch (Throwable throwable) {
                        resultSink.set(new Failure(throwable));
                        callback.setException(throwable);
                    }
                }
                finally {
                    if (bl) {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 8: {
                ZappingSource zappingSource = (ZappingSource)this.arg0;
                LocalChannelDb localChannelDb = (LocalChannelDb)this.arg1;
                TaskCallback taskCallback = (TaskCallback)this.arg2;
                String string = (String)this.arg3;
                TaskCallback taskCallback2 = (TaskCallback)this.arg4;
                try {
                    // Rows for channel id arg3 are loaded, limited to the configured source ids
                    // and excluding the hidden categories.
                    List list7 = CollectionUtil.toList(zappingSource.sourceIds);
                    List list8 = localChannelDb.loadChannelsInGroup(string, list7, zappingSource.hiddenCategories);
                    Log.d("ZappingDS", "getQualityVariants: channelId=" + string + " sourceIds=" + list7.size() + " \u2192 " + list8.size() + " rows");
                    // One row or none means there are no alternative qualities, so an empty list
                    // is returned at once.
                    if (list8.size() <= 1) {
                        taskCallback.invoke(EmptyList.INSTANCE);
                        return;
                    }
                    ArrayList arrayList = new ArrayList(CollectionHelper.collectionSize(list8));
                    for (ChannelSummary channel : (List<ChannelSummary>)list8) {
                        JSONObject channelJson = localChannelDb.getChannelJson(channel.id);
                        String catchup;
                        // Catchup becomes null when there is no JSON, when the key is missing or
                        // empty, or when the value is the text null, which is what org.json
                        // optString returns for a JSON null.
                        if (channelJson == null || (catchup = channelJson.optString("catchup")) == null || catchup.length() <= 0 || catchup.equals("null")) {
                            catchup = null;
                        }
                        // The correction defaults to 0 when there is no JSON or no such key.
                        int correction = channelJson != null ? channelJson.optInt("correction", 0) : 0;
                        JSONObject headers = channelJson != null ? channelJson.optJSONObject("headers") : null;
                        Map headerMap;
                        // The headers object is copied key by key into a LinkedHashMap of strings,
                        // keeping key order. When there are no headers, an empty map is used.
                        if (headers != null) {
                            Iterator<String> keys = headers.keys();
                            KeySequence keySequence = EnumerationAdapter.fromIterator(keys);
                            headerMap = new LinkedHashMap();
                            for (Iterator iterator = keySequence.iterator(); iterator.hasNext();) {
                                Object key = iterator.next();
                                headerMap.put(key, headers.optString((String)key));
                            }
                        } else {
                            headerMap = EmptyMap.INSTANCE;
                        }
                        arrayList.add(new QualityVariant2(channel.id, channel.quality, channel.name, channel.sourceId, channel.sourceLabel, channel.streamUrl, channel.isCurrent, channel.hasArchive, channel.archiveDuration, channel.tvgId, channel.sourceName, channel.sourceLogo, channel.sourceEpg, channel.xtreamId, channel.sourceCatchup, catchup, correction, headerMap));
                    }
                    taskCallback.invoke(arrayList);
                }
                catch (Exception exception) {
                    Log.e("ZappingDS", "DB loadQualityVariants failed, falling back", exception);
                    zappingSource.post(new RetryRunnable(zappingSource, string, taskCallback2, taskCallback, 2));
                }
                return;
            }
            default:
                // Any other task type casts the five slots as shown and hands them on. Here arg3
                // holds the list and arg2 the latch.
                SentryCallbacks.a((AtomicReference)this.arg0, (View)this.arg1, (List)this.arg3, (CountDownLatch)this.arg2, (ILogger)this.arg4);
                return;
        }
    }
}
