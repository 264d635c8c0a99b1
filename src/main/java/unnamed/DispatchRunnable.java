/*
 * One Runnable type carries many small deferred actions, chosen by an integer tag and applied to a
 * single target object. run switches on the tag and casts the target to the type that branch
 * needs, so the tag and target must be paired at construction; a mismatched pair fails at the
 * cast. Branches hide or reset views, reset bandwidth estimates on a network change, reschedule or
 * chain stored recordings, send a stream heartbeat, persist a queue, release render surfaces, or
 * hand off to library helpers. Any throwable, checked or not, leaves run unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorromex.dorromex.recording.RecordingService;

import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.modules.AssetsModulesLoader;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.RootViewsSpy;
import io.sentry.logger.LoggerBatchProcessor;
import io.sentry.metrics.MetricsBatchProcessor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run: 0 to 26 each have a case, and every other value, negative or
     * higher, falls to the default branch, which expects a MetricsBatchProcessor.
     */
    public final int tag;
    /**
     * The object the chosen branch acts on; its runtime type must match the cast for that tag.
     */
    public final Object target;

    public DispatchRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            int tag = this.tag;
            Object target = this.target;
            switch (tag) {
                case 0:
                    ((PlaybackHolder) target).pendingIndex = -1;
                    return;
                case 1:
                    ((Dismissable) target).dismiss();
                    return;
                case 2:
                    ((PlayerListener) ((ListenerHolder) target).listener).onFallbackRequested();
                    return;
                case 3: {
                    // The scale is set back to 1.0 after hiding, so a later show starts at natural
                    // size whatever scale was applied before.
                    FrameLayout layout = (FrameLayout) target;
                    layout.setVisibility(View.GONE);
                    layout.setScaleX(1.0F);
                    layout.setScaleY(1.0F);
                    return;
                }
                case 4:
                    ((Action) target).invoke();
                    return;
                case 5:
                    ((TextView) target).setVisibility(View.GONE);
                    return;
                case 6:
                    ((LinearLayout) target).setVisibility(View.GONE);
                    return;
                case 7: {
                    MonitorRef ref = (MonitorRef) target;
                    // get() may return null, and then the network update is skipped.
                    NetworkListener listener = (NetworkListener) ref.listenerRef.get();
                    if (listener != null) {
                        int networkType = ref.typeObserver.getNetworkType();
                        BandwidthTracker tracker = listener.tracker;
                        // Locking the tracker makes the type change, the counter reset and the
                        // window reset one step for any other code that also locks the tracker.
                        synchronized (tracker) {
                            int current = tracker.networkType;
                            // Runs only if no type was recorded yet (0) or resets on change are
                            // enabled, and the type differs or no country is known. Example:
                            // current 2, resetOnNetworkChange false gives a skip; current 0, new
                            // type 2 gives an update.
                            if ((current == 0 || tracker.resetOnNetworkChange)
                                    && (current != networkType || tracker.countryCode == null)) {
                                tracker.networkType = networkType;
                                // For types 0, 1 and 8 only the new type is stored; the estimate
                                // and counters are kept.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    if (tracker.countryCode == null) {
                                        Context context = tracker.context;
                                        String country;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        // The country is worked out once per tracker: the network
                                        // country from the telephony service if it is non-empty,
                                        // else the default locale's country, normalized in both
                                        // cases.
                                        if (context != null
                                                && (telephonyManager = (TelephonyManager) context.getSystemService("phone"))
                                                != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            country = CountryCodes.normalize(networkCountryIso);
                                        } else {
                                            country = CountryCodes.normalize(Locale.getDefault().getCountry());
                                        }
                                        tracker.countryCode = country;
                                    }
                                    // The estimate is seeded again from the per-type initial
                                    // value, so bytes measured on the old network do not carry
                                    // over.
                                    tracker.bitrateEstimate = tracker.initialBitrateFor(networkType);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // Reports the sample gathered so far before the counters are
                                    // cleared. The elapsed time counts only while streams are
                                    // active: sampleStartMs 1000, now 4500 and streamCount 1 give
                                    // 3500 ms, while streamCount 0 gives 0.
                                    tracker.notifySample(
                                            tracker.streamCount > 0 ? (int) (elapsedRealtime - tracker.sampleStartMs) : 0,
                                            tracker.sampleBytes,
                                            tracker.bitrateEstimate);
                                    tracker.sampleStartMs = elapsedRealtime;
                                    tracker.sampleBytes = 0L;
                                    tracker.totalBytes = 0L;
                                    tracker.totalElapsedMs = 0L;
                                    // Clearing the samples and setting lastSampleIndex to -1,
                                    // nextSampleIndex to 0 and weight to 0 returns the percentile
                                    // window to its empty starting state.
                                    PercentileWindow window = tracker.percentileWindow;
                                    ((ArrayList) window.samples).clear();
                                    window.lastSampleIndex = -1;
                                    window.nextSampleIndex = 0;
                                    window.totalWeight = 0;
                                }
                            }
                        }
                    }
                    return;
                }
                case 8:
                    ((Toggle) target).setActive(false);
                    return;
                case 9:
                    ((Counter) target).pendingCount--;
                    return;
                case 10: {
                    PlayerSession session = (PlayerSession) target;
                    session.setVisibility(View.GONE);
                    session.showing = false;
                    return;
                }
                case 11: {
                    ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                    // Pause is dispatched before stop, so stop never comes ahead of pause.
                    owner.dispatchPauseIfNeeded$lifecycle_process_release();
                    owner.dispatchStopIfNeeded$lifecycle_process_release();
                    return;
                }
                case 12: {
                    Callback plugin = (Callback) target;
                    try {
                        Context context = plugin.context;
                        // If context was never set, this throws an uninitialized-property error,
                        // and the throw null after it is not reached.
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // The store is rewritten through writeStore first only when no recording
                        // is active.
                        if (RecordingService.activeRecordingId == null) {
                            RecordingStore.INSTANCE.writeStore(context, "recordings.enc", new StoreAction(23));
                        }
                        for (JSONObject recording
                                : (ArrayList<JSONObject>) RecordingStore.INSTANCE.readStore(context, "recordings.enc")) {
                            RecordingStore store = RecordingStore.INSTANCE;
                            synchronized (store) {
                                String id = recording.getString("id");
                                // Each recording is looked up again by id while the store is
                                // locked, so one that is gone by then gives null and is skipped.
                                JSONObject stored = store.findRecording(context, id);
                                if (stored != null) {
                                    RecordingHelpers.rescheduleRecording(context, stored, false);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // failures while rescheduling are ignored
                    }
                    return;
                }
                case 13: {
                    RecordingService service = (RecordingService) target;
                    // The tick callback is removed and the wake lock is released only if it is
                    // still held, so this branch can run after a partial cleanup.
                    service.handler.removeCallbacks(service.tickRunnable);
                    PowerManager.WakeLock wakeLock = service.wakeLock;
                    if (wakeLock != null && wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                    service.wakeLock = null;
                    // Only the instance still registered as current clears the static state and
                    // looks for a following recording; any other instance goes straight to
                    // stopSelf.
                    if (RecordingService.instance == service) {
                        RecordingService.activeRecordingId = null;
                        RecordingService.instance = null;
                        long currentTimeMillis = System.currentTimeMillis();
                        Object result;
                        try {
                            ArrayList recordings = RecordingStore.INSTANCE.readStore(service, "recordings.enc");
                            ArrayList due = new ArrayList<>();
                            for (Object item : recordings) {
                                JSONObject recording = (JSONObject) item;
                                // A recording is due if it is scheduled, starts within 30 s of now
                                // and has not ended. Example: now 100000, startMs 125000 and endMs
                                // 200000 is due; startMs 140000 is not.
                                if (Intrinsics.areEqual(recording.optString("status"), "scheduled")
                                        && recording.optLong("startMs") <= 30000L + currentTimeMillis
                                        && recording.optLong("endMs") > currentTimeMillis) {
                                    due.add(item);
                                }
                            }
                            // pick the due recording with the earliest start
                            Iterator iterator = due.iterator();
                            Object earliest;
                            if (!iterator.hasNext()) {
                                earliest = null;
                            } else {
                                earliest = iterator.next();
                                if (iterator.hasNext()) {
                                    long earliestStart = ((JSONObject) earliest).optLong("startMs");
                                    do {
                                        Object candidate = iterator.next();
                                        long start = ((JSONObject) candidate).optLong("startMs");
                                        // The comparison is strict, so on equal start times the
                                        // first one in store order is kept.
                                        if (earliestStart > start) {
                                            earliest = candidate;
                                            earliestStart = start;
                                        }
                                    } while (iterator.hasNext());
                                }
                            }
                            result = (JSONObject) earliest;
                        } catch (Throwable e) {
                            // A failed read becomes ResultFailure and is then treated as no
                            // following recording.
                            result = new ResultFailure(e);
                        }
                        JSONObject next = (JSONObject) (result instanceof ResultFailure ? null : result);
                        // With a following recording, and unless the stop reason is
                        // "android_time_limit", the service restarts itself with that id and the
                        // same start id, and returns before stopSelf, so it stays alive.
                        if (next != null && !Intrinsics.areEqual(service.stopReason, "android_time_limit")) {
                            service.currentJob = null;
                            service.recorder = null;
                            service.onStartCommand(new Intent(service, RecordingService.class)
                                    .putExtra("id", next.getString("id")), 0, service.lastStartId);
                            return;
                        }
                        service.stopForeground(1);
                    }
                    service.currentJob = null;
                    service.recorder = null;
                    // stopSelf with a start id stops the service only if that id is the latest
                    // start request.
                    service.stopSelf(service.lastStartId);
                    return;
                }
                case 14: {
                    RecordingSession session = (RecordingSession) target;
                    synchronized (session) {
                        // Nothing happens once the session is closed or before its stream has
                        // started.
                        if (!session.closed.get() && session.streamStarted) {
                            // A changed auth generation fires the callback without any network
                            // call.
                            if (RecordingStore.getAuthGeneration(session.context) != session.authGeneration) {
                                session.callback.invoke();
                            } else if (System.currentTimeMillis() - session.lastCheckMs >= 60000L
                                    && session.checkEntitlement() == AccessResult.DENIED) {
                                session.callback.invoke();
                            } else {
                                ApiResponse response = session.authorizedRequest("POST", "/streams/heartbeat",
                                        new JSONObject().put("device_id", session.deviceId));
                                int code = ((Number) response.first).intValue();
                                // 401 and 403 fire the callback; other non-2xx codes are ignored.
                                if (code == 401 || code == 403) {
                                    session.callback.invoke();
                                } else if (200 <= code && code < 300) {
                                    JSONObject body = (JSONObject) response.second;
                                    // A missing session_registered field counts as true, so only
                                    // an explicit false leads to the access check.
                                    if (body != null && !body.optBoolean("session_registered", true)) {
                                        session.streamStarted = false;
                                        // Ordinal 2 fires the session callback, 1 or 3 the
                                        // listener if one is set, 0 does nothing, and any other
                                        // value throws.
                                        int ordinal = session.checkAccess().ordinal();
                                        if (ordinal == 2) {
                                            session.callback.invoke();
                                        } else if (ordinal == 1 || ordinal == 3) {
                                            PlaybackService callback = session.listener;
                                            if (callback != null) {
                                                callback.invoke();
                                            }
                                        } else if (ordinal != 0) {
                                            throw new UnmatchedBranchException();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                case 15: {
                    VersionedSource source = (VersionedSource) target;
                    boolean hasObservers = source.observerCount > 0;
                    // The refresh is launched only when the flag flips from false to true and
                    // observers exist; while a refresh is pending, later runs launch nothing.
                    if (source.refreshPending.compareAndSet(false, true) && hasObservers) {
                        Coroutines.launch(source.database.getScope(), source.coroutineContext, null,
                                new RefreshTask(source, null, 0), 2);
                    }
                    return;
                }
                case 16: {
                    ProxyHolder holder = (ProxyHolder) target;
                    // Serializing under the queue's lock keeps changes from interleaving with the
                    // write. Each operation is followed by a comma, so ["a","b"] is stored as
                    // "a,b,".
                    synchronized ((ArrayDeque) holder.queue) {
                        SharedPreferences.Editor editor = ((SharedPreferences) holder.preferences).edit();
                        StringBuilder builder = new StringBuilder();
                        for (String operation : (ArrayDeque<String>) holder.queue) {
                            builder.append(operation);
                            builder.append(",");
                        }
                        editor.putString("topic_operation_queue", builder.toString()).apply();
                    }
                    return;
                }
                case 17: {
                    VideoRenderer renderer = (VideoRenderer) target;
                    Surface surface = renderer.surface;
                    if (surface != null) {
                        // Every listener's player is detached from the surface before it is
                        // released, so no player keeps a released surface.
                        for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) renderer.listeners) {
                            listener.player.setSurface(null);
                        }
                    }
                    SurfaceTexture surfaceTexture = renderer.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Both fields are cleared, so a later run finds nothing left to release.
                    renderer.surfaceTexture = null;
                    renderer.surface = null;
                    return;
                }
                case 18:
                    ((Flusher) target).flush();
                    return;
                case 19: {
                    IntentTask task = (IntentTask) target;
                    Log.w("FirebaseMessaging",
                            "Service took too long to process intent: " + task.intent.getAction() + " finishing.");
                    // trySetResult completes the task with null, and does nothing if the task was
                    // already completed.
                    task.completion.trySetResult(null);
                    return;
                }
                case 20: {
                    SubscriptionState state = (SubscriptionState) target;
                    ((TaskRunner) state.runner).execute(new StateAction(10, state));
                    return;
                }
                case 21:
                    SentryCallbacks.a((AnrProfilingIntegration) target);
                    return;
                case 22:
                    SentryCallbacks.a((AssetsModulesLoader) target);
                    return;
                case 23:
                    SentryCallbacks.a((NdkScopeObserver) target);
                    return;
                case 24:
                    ReplayIntegration.a((ReplayIntegration) target);
                    return;
                case 25:
                    ((RootViewsSpy.Companion) null).a((RootViewsSpy) target);
                    return;
                case 26:
                    SentryCallbacks.a((LoggerBatchProcessor) target);
                    return;
                // Handles every tag not matched above.
                default:
                    SentryCallbacks.a((MetricsBatchProcessor) target);
                    return;
            }
        } catch (Throwable thrown) {
            // run itself throws the value, but sneakyThrow always throws first, so the return
            // value is never used.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
