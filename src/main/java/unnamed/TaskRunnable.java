/*
 * Runs one of seventeen branches, picked by the kind code given to the constructor, using four
 * untyped slots whose meaning changes with the kind. Kinds 0 to 15 each have their own branch, and
 * every other value falls to the last one. Several branches do their work on the calling thread
 * and then pass the outcome on, wrapped in another small runnable, through a main-looper Handler,
 * a Handler passed in, or runOnUiThread. The rest act directly or forward their slots unchanged to
 * a reply object, a route session or a Sentry helper.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import com.dorromex.dorromex.MainActivity;
import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import io.sentry.ILogger;
import io.sentry.IScopes;
import io.sentry.ProfileChunk;
import io.sentry.SentryOptions;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.EnvelopeFileObserverIntegration;
import io.sentry.android.core.PerfettoContinuousProfiler;
import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.internal.util.FirstDrawDoneListener;
import io.sentry.android.core.internal.util.ScreenshotUtils;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * The fields are final and set once, so an instance runs the same job each time run is called.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Branch selector read by run; values outside 0 to 15 take the final branch.
     */
    public final int kind;
    /**
     * The four slots are cast in run to whatever types the chosen kind expects, so a wrong type
     * shows up there as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Scratch locals shared by branches: items is used by kinds 2 and 9, selected by kinds 0
        // and 2, and each starts empty.
        boolean notCancelled = true;
        List items = null;
        Object selected = null;
        switch (this.kind) {
            case 0:
                // Kind 0 slots: the input future, the worker holding the result future, a one-shot
                // completion flag and the sink that receives the result.
                AwaitableFuture inputFuture = (AwaitableFuture) this.first;
                AwaitableFuture workFuture = ((BackgroundWorker) this.second).resultFuture;
                AtomicBoolean completed = (AtomicBoolean) this.third;
                ResultSink sink = (ResultSink) this.fourth;
                // Proceeds only once both futures are done and this call is the first to flip the
                // flag from false to true, so of several runs that find both done just one
                // delivers; any other call returns without effect.
                if (inputFuture.delegate.isDone() && workFuture.delegate.isDone() && completed.compareAndSet(false, true)) {
                    // A cancelled input future skips the get below, since get on it would throw
                    // instead of returning.
                    if (inputFuture.isCancelled()) {
                        notCancelled = false;
                    }
                    if (notCancelled) {
                        selected = inputFuture;
                    }
                    if (selected != null) {
                        try {
                            // The input's value is read only to observe its outcome; its failure
                            // does not stop delivery of the work result.
                            inputFuture.get();
                        } catch (Exception e) {
                            // failures of the first future are ignored
                        }
                    }
                    // Both futures are already done, so this get returns without waiting, and the
                    // sink gets the work future's value.
                    sink.set(workFuture.delegate.get());
                    return;
                }
                return;
            // Kinds 1, 3 and 8 are identical: the second and third slots become the two string
            // arguments and the fourth the detail object of the wrapped result's error call.
            case 1:
                ((MainThreadResult) this.first).result.error((String) this.second, (String) this.third, this.fourth);
                return;
            case 2:
                // Kind 2 slots: session handler, reply object, a map of call arguments and a
                // callback, all handed on to the main-thread step.
                PlayerSessionHandler sessionHandler = (PlayerSessionHandler) this.first;
                PlayerResult playerResult = (PlayerResult) this.second;
                Map<String, ?> map = (Map) this.third;
                Function1 callback = (Function1) this.fourth;
                try {
                    // Reading the recordings store can fail; any Exception posts kind 20 of the
                    // main-thread task with the reply object and stops before searching.
                    items = RecordingStore.INSTANCE.readStore(sessionHandler.activity, "recordings.enc");
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(new MainThreadTask(20, playerResult));
                    return;
                }
                // Picks the first recording whose sourceId equals the argument's and whose status
                // is recording or waiting; for two entries of the same source with status done and
                // then waiting, the second is chosen.
                for (Object entry : items) {
                    JSONObject recording = (JSONObject) entry;
                    if (Baseline.areEqual(recording.optString("sourceId"), map.get("sourceId")) && ArrayHelper.asList(new String[]{"recording", "waiting"}).contains(recording.optString("status"))) {
                        selected = entry;
                        break;
                    }
                }
                // Stays null when no recording matches, and is posted as null in that case.
                JSONObject active = (JSONObject) selected;
                // The rest of the handling runs on the main looper with the match, the arguments
                // and the callback.
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(active, sessionHandler, map, playerResult, callback, 0));
                return;
            case 3:
                ((MainThreadResult) this.first).result.error((String) this.second, (String) this.third, this.fourth);
                return;
            case 4:
                // Kind 4 slots: host name, DNS server, the activity used to reach the UI thread,
                // and the reply wrapper.
                String hostname = (String) this.first;
                String dnsServer = (String) this.second;
                MainActivity mainActivity = (MainActivity) this.third;
                ResultWrapper resultWrapper = (ResultWrapper) this.fourth;
                ExecutorService executorService = MainActivity.backgroundExecutor;
                try {
                    // Any exception from the lookup goes to the catch and is reported through kind
                    // 1 of the error runnable in place of an address list.
                    List<InetAddress> addresses = DnsOverHttpsResolver.lookup(hostname, dnsServer);
                    ArrayList hostAddresses = new ArrayList();
                    // Collects the text form of each address and skips any that yields null; an
                    // empty lookup gives an empty list that is still delivered as a success.
                    for (InetAddress inetAddress : addresses) {
                        String hostAddress = inetAddress.getHostAddress();
                        if (hostAddress != null) {
                            hostAddresses.add(hostAddress);
                        }
                    }
                    // The address list is delivered on the UI thread.
                    mainActivity.runOnUiThread(new LogDeliveryRunnable(resultWrapper, (Object) hostAddresses, 1));
                    return;
                } catch (Exception e) {
                    mainActivity.runOnUiThread(new ErrorReplyRunnable(resultWrapper, e, 1));
                    return;
                }
            case 5:
                // Kind 5 serves the watch-next channel calls; every outcome, whether success,
                // unknown method or exception, is posted to the supplied handler as a reply
                // runnable.
                ChannelCall methodCall = (ChannelCall) this.first;
                MainActivity activity = (MainActivity) this.second;
                Handler handler = (Handler) this.third;
                ResultWrapper watchNextReply = (ResultWrapper) this.fourth;
                ExecutorService executor = MainActivity.backgroundExecutor;
                try {
                    String methodName = methodCall.method;
                    if (methodName != null) {
                        // The hash switch only narrows the candidates; each case still checks the
                        // exact name, and a null name or one that matches none falls through to
                        // the kind 4 reply after the switch.
                        switch (methodName.hashCode()) {
                            case 1240357881:
                                if (methodName.equals("syncWatchNextItems")) {
                                    Object itemsArg = methodCall.argument("items");
                                    // getClass acts as a null check: a missing items argument
                                    // throws here and is answered through the error reply.
                                    itemsArg.getClass();
                                    WatchNextService syncService = activity.watchNextService;
                                    // With the service field unset, the property helper is called
                                    // with its name in place of the sync, and remove and upsert do
                                    // the same.
                                    if (syncService != null) {
                                        syncService.syncItems((List) itemsArg);
                                        // Each successful branch posts its own reply kind: 3 for
                                        // sync, 2 for remove, 1 for upsert.
                                        handler.post(new RecordingOpRunnable(watchNextReply, 3));
                                        return;
                                    }
                                    Baseline.throwUninitializedProperty("watchNextService");
                                    throw null;
                                }
                                break;
                            case 1830764606:
                                if (methodName.equals("removeWatchNext")) {
                                    Object idArg = methodCall.argument("id");
                                    idArg.getClass();
                                    String removeId = (String) idArg;
                                    WatchNextService removeService = activity.watchNextService;
                                    if (removeService != null) {
                                        // Removal goes through the program id the service finds
                                        // for the given id; if none is found nothing is deleted,
                                        // yet the success reply is still posted.
                                        Long programId = removeService.findProgramId(removeId);
                                        if (programId != null) {
                                            ((MainActivity) removeService.context).getContentResolver().delete(ContentUris.withAppendedId(WatchNextContract.contentUri, programId.longValue()), null, null);
                                        }
                                        handler.post(new RecordingOpRunnable(watchNextReply, 2));
                                        return;
                                    }
                                    Baseline.throwUninitializedProperty("watchNextService");
                                    throw null;
                                }
                                break;
                            case 1981132787:
                                if (methodName.equals("upsertWatchNext")) {
                                    WatchNextService upsertService = activity.watchNextService;
                                    if (upsertService != null) {
                                        Object upsertIdArg = methodCall.argument("id");
                                        // id and title are required and throw when absent; the
                                        // other arguments may be missing.
                                        upsertIdArg.getClass();
                                        String upsertId = (String) upsertIdArg;
                                        Object titleArg = methodCall.argument("title");
                                        titleArg.getClass();
                                        String title = (String) titleArg;
                                        String description = (String) methodCall.argument("description");
                                        String posterUri = (String) methodCall.argument("posterUri");
                                        String thumbnailUri = (String) methodCall.argument("thumbnailUri");
                                        String contentType = (String) methodCall.argument("contentType");
                                        // A missing content type defaults to movie.
                                        if (contentType == null) {
                                            contentType = "movie";
                                        }
                                        Number progress = (Number) methodCall.argument("progressMs");
                                        // Numeric arguments may arrive as any Number subtype, so
                                        // an Integer of 1500 becomes 1500L, while a missing
                                        // progress or duration becomes 0.
                                        long progressMs = progress != null ? progress.longValue() : 0L;
                                        Number duration = (Number) methodCall.argument("durationMs");
                                        upsertService.upsert(upsertId, title, description, posterUri, thumbnailUri, contentType, progressMs, duration != null ? duration.longValue() : 0L, (String) methodCall.argument("seasonNumber"), (String) methodCall.argument("episodeNumber"), (String) methodCall.argument("episodeTitle"), (String) methodCall.argument("watchNextType"));
                                        handler.post(new RecordingOpRunnable(watchNextReply, 1));
                                        return;
                                    }
                                    Baseline.throwUninitializedProperty("watchNextService");
                                    throw null;
                                }
                                break;
                        }
                    }
                    // Reached for unknown or null method names.
                    handler.post(new RecordingOpRunnable(watchNextReply, 4));
                    return;
                } catch (Exception e) {
                    // The exception is wrapped in kind 0 of the error reply runnable and posted on
                    // the same handler.
                    handler.post(new ErrorReplyRunnable(watchNextReply, e, 0));
                    return;
                }
            // Kinds 6 and 7 both forward to the route session's update and differ only in typing
            // the fourth slot as an ArrayList or as any Collection.
            case 6:
                ((RouteSession) this.second).update((RouteDispatcher) this.first, (RouteGroup) this.third, (ArrayList) this.fourth);
                return;
            case 7:
                ((RouteSession) this.second).update((RouteDispatcher) this.first, (RouteGroup) this.third, (Collection) this.fourth);
                return;
            case 8:
                ((MainThreadResult) this.first).result.error((String) this.second, (String) this.third, this.fourth);
                return;
            case 9:
                // Kind 9 slots: the player activity, the dialog to close, the subtitle path or
                // URI, and its language.
                NativePlayerActivity nativePlayerActivity = (NativePlayerActivity) this.first;
                AlertDialog alertDialog = (AlertDialog) this.second;
                String subtitlePath = (String) this.third;
                String subtitleLanguage = (String) this.fourth;
                int i = NativePlayerActivity.DEFAULT_STATE;
                // Once the activity is finishing or destroyed nothing happens at all, not even the
                // toast.
                if (!nativePlayerActivity.isFinishing() && !nativePlayerActivity.isDestroyed()) {
                    alertDialog.dismiss();
                    ExoPlayerManager exoPlayerManager = nativePlayerActivity.manager;
                    // The manager must be set by this point; otherwise the property helper is
                    // called with its name.
                    if (exoPlayerManager == null) {
                        Baseline.throwUninitializedProperty("manager");
                        throw null;
                    }
                    ExoPlaybackEngine playbackState = exoPlayerManager.player;
                    String currentUrl;
                    // Without a player or a current URL the dialog is still closed and the toast
                    // still shown, but no subtitle is loaded.
                    if (!(playbackState == null || (currentUrl = exoPlayerManager.currentUrl) == null)) {
                        // Position and play state are captured before the sources are replaced, so
                        // playback can carry on from where it was.
                        long position = playbackState.currentPosition();
                        boolean wasPlaying = playbackState.playWhenReady();
                        // A value starting with a slash is taken as a local file path, so
                        // /sdcard/a.srt becomes a file URI; anything else is parsed as a URI as
                        // given.
                        Uri subtitleUri = StringPrefix.startsWith(subtitlePath, "/", false) ? Uri.fromFile(new File(subtitlePath)) : Uri.parse(subtitlePath);
                        String uriString = subtitleUri.toString();
                        uriString.getClass();
                        // A .vtt ending selects WebVTT; every other ending is treated as SubRip.
                        String mimeType = StringPrefix.endsWith(uriString, ".vtt", false) ? "text/vtt" : "application/x-subrip";
                        Builder builder = new Builder(subtitleUri);
                        builder.mimeType = MimeHelper.normalize(mimeType);
                        builder.language = subtitleLanguage;
                        // The OpenSubtitles source tag marks subtitles added here so the filter
                        // below can replace them on the next load.
                        builder.source = "OpenSubtitles";
                        SubtitleConfig subtitleConfig = new SubtitleConfig(builder);
                        ClippingBuilder clippingBuilder = new ClippingBuilder();
                        new DrmSettingsBuilder();
                        List streamKeys = Collections.EMPTY_LIST;
                        FrozenListIterator emptyIterator = FrozenList.emptyIterator;
                        ArrayFrozenList emptyEntries = ArrayFrozenList.empty;
                        SpeedBuilder liveBuilder = new SpeedBuilder();
                        RequestInfo requestInfo = RequestInfo.empty;
                        Uri mediaUri = Uri.parse(currentUrl);
                        PlaybackItem currentItem = playbackState.getCurrentMediaItem();
                        // Existing subtitle configs come from the current item's source; with no
                        // item or no source the list is empty.
                        if (currentItem != null) {
                            PlaybackSource playbackSource = currentItem.source;
                            if (playbackSource != null) {
                                items = playbackSource.subtitleConfigs;
                            }
                        }
                        if (items == null) {
                            items = EmptyItems.instance;
                        }
                        ArrayList keptSubtitles = new ArrayList();
                        // Keeps every subtitle not tagged OpenSubtitles and then appends the new
                        // one, so exactly one added subtitle remains: an embedded English track
                        // plus an older French add-on, loading German, leaves English then German.
                        for (Object item : items) {
                            SubtitleConfig existing = (SubtitleConfig) item;
                            if (!Baseline.areEqual(existing.source, "OpenSubtitles")) {
                                keptSubtitles.add(item);
                            }
                        }
                        FrozenList subtitles = FrozenList.copyOf(ListOps.plus(keptSubtitles, subtitleConfig));
                        // Live streams reuse the manager's live settings; other streams start from
                        // fresh default settings.
                        SpeedBuilder liveSettings = exoPlayerManager.isLive ? exoPlayerManager.buildLiveConfig().buildUpon() : liveBuilder;
                        StreamTrackSelector trackSelector = exoPlayerManager.trackSelector;
                        SelectionOverrideBuilder paramsBuilder = trackSelector.buildUpon();
                        // Text track selection is steered to the chosen language, and tracks with
                        // no declared language are not picked as a fallback.
                        paramsBuilder.preferredTextLanguages = LanguageLists.normalized(new String[]{subtitleLanguage});
                        paramsBuilder.selectUndeterminedTextLanguage = false;
                        trackSelector.setParameters(new SelectionCommand(paramsBuilder));
                        // pendingMessage gets the same tag used on the subtitle config.
                        exoPlayerManager.pendingMessage = "OpenSubtitles";
                        MediaTrackSet newSource = mediaUri != null ? new MediaTrackSet(mediaUri, null, null, streamKeys, (FormatList) subtitles, -9223372036854775807L) : null;
                        // The current URL is rebuilt as a single item carrying the merged subtitle
                        // list.
                        ArrayFrozenList mediaItems = FrozenList.of(new PlaybackItem("", new DefaultStreamHolder(clippingBuilder), newSource, new PlaybackSpeed(liveSettings), ItemMetadata.EMPTY, SourceRef.EMPTY));
                        // The thread is verified before building and again before replacing the
                        // sources; the new item is set with the saved position and then prepared.
                        playbackState.verifyThread();
                        ArrayList sources = playbackState.createSources(mediaItems);
                        playbackState.verifyThread();
                        playbackState.setSources(sources, 0, position, false);
                        playbackState.prepare();
                        // setPlayWhenReady is called only when the player was playing before the
                        // reload.
                        if (wasPlaying) {
                            playbackState.setPlayWhenReady(true);
                        }
                        Log.i("ExoPlayerManager", "Loaded external subtitle: " + subtitlePath + " (lang=" + subtitleLanguage + ")");
                    }
                    // Shown whenever the activity is still alive, whether or not a subtitle was
                    // actually loaded.
                    Toast.makeText(nativePlayerActivity, R.string.subtitle_packs_loaded, 0).show();
                    return;
                }
                return;
            case 10:
                // Kind 10 answers a finished channel call and may notify a completion listener.
                ChannelCall completedCall = (ChannelCall) this.first;
                ResultWrapper callReply = (ResultWrapper) this.second;
                Object payload = this.third;
                Callback callbackHolder = (Callback) this.fourth;
                // Method names in the known set get the payload as success; any other is answered
                // as not implemented.
                if (Callback.METHOD_NAMES.contains(completedCall.method)) {
                    callReply.success(payload);
                } else {
                    callReply.notImplemented();
                }
                // For backgroundComplete the listener, if set, receives true unless the success
                // argument is exactly Boolean false, so a missing or null argument counts as true.
                if (Baseline.areEqual(completedCall.method, "backgroundComplete")) {
                    Function1 listener = callbackHolder.callback;
                    if (listener != null) {
                        listener.invoke(Boolean.valueOf(!Baseline.areEqual(completedCall.argument("success"), Boolean.FALSE)));
                        return;
                    }
                    return;
                }
                return;
            case 11:
                // Kind 11 schedules a work request again.
                List schedulerList = (List) this.first;
                WorkRef workRef = (WorkRef) this.second;
                HttpRequest httpRequest = (HttpRequest) this.third;
                WorkDatabase workDatabase = (WorkDatabase) this.fourth;
                // Every scheduler cancels the work id before the request is scheduled again
                // through the same list.
                for (WorkScheduler scheduler : (List<WorkScheduler>) schedulerList) {
                    scheduler.cancel(workRef.workSpecId);
                }
                Schedulers.schedule(httpRequest, workDatabase, schedulerList);
                return;
            case 12:
                // Kinds 12 to 15 and the final branch hand their four slots unchanged to Sentry
                // helper callbacks.
                SentryCallbacks.a((EnvelopeFileObserverIntegration) this.first, (IScopes) this.second, (SentryOptions) this.third, (String) this.fourth);
                return;
            case 13:
                SentryCallbacks.a((PerfettoContinuousProfiler) this.first, (IScopes) this.second, (ProfileChunk.Builder) this.third, (SentryOptions) this.fourth);
                return;
            case 14:
                SentryCallbacks.b((ScreenshotEventProcessor) this.first, (AtomicReference) this.second, (Activity) this.third, (CountDownLatch) this.fourth);
                return;
            case 15:
                SentryCallbacks.a((Window) this.first, (Window.Callback) this.second, (Runnable) this.third, (BuildInfoProvider) this.fourth);
                return;
            default:
                // Any kind above 15, or a negative one, lands here.
                SentryCallbacks.b((View) this.first, (Canvas) this.second, (ILogger) this.third, (CountDownLatch) this.fourth);
                return;
        }
    }
}
