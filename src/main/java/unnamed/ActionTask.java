/*
 * Runs one deferred action chosen by an integer code, so that a single Runnable type can carry
 * many small callbacks. The task holds a receiver and a payload, and run() switches on the code,
 * casts both objects to the types that branch expects and then either forwards to one method or
 * does the work inline. The longer inline branches run a scheduled stream recording, classify the
 * active network, clone content-steering pathways into playlist bundles, wire a work-info live
 * data chain and swap a video surface. Each code must be paired with objects of the matching
 * types, or the casts in its branch throw ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.dorromex.dorromex.MainActivity;
import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;
import com.dorromex.dorromex.recording.RecordingService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable action record: the three fields are fixed at construction and read only by run() and
 * runRecording().
 */
public final class ActionTask implements Runnable {
    /**
     * Branch selector for run(). Codes 0 to 28 have explicit cases, and any other value falls to
     * the default branch, which treats the receiver as StreamOptions.
     */
    public final int action;
    /**
     * Object the chosen branch acts on, cast in run() to the type that code expects; for example,
     * RecordingService for code 23 and MetricsReporter for codes 6 to 10.
     */
    public final Object receiver;
    /**
     * Argument handed to the receiver, or data the branch reads, such as the JSON recording
     * request for code 23 or the SurfaceTexture for code 26.
     */
    public final Object payload;

    /**
     * Builds a code-5 task, which run() handles by turning the PlayerLogEntry into a log map and
     * delivering it to the ServiceCallback.
     */
    public ActionTask(ServiceCallback serviceCallback, ServiceConfig serviceConfig, PlayerLogEntry recordingRequest) {
        this.action = 5;
        this.receiver = serviceCallback;
        this.payload = recordingRequest;
    }

    /**
     * Records one scheduled stream for code 23. It waits for startMs, then loops until a stop is
     * requested or endMs passes. Each pass checks the network, capacity and access, downloads with
     * HlsRecorder, and logs every gap as an interruption. Afterwards it finalises in one of three
     * copies: normal loop exit, Exception (swallowed), or other Throwable (rethrown). Each copy
     * releases the source, writes the manifest, stores the final status and reason, stops the
     * session and posts code 13 to the service handler.
     */
    private final void runRecording() {
        try {
            RecordingService recordingService = (RecordingService) this.receiver;
            JSONObject request = (JSONObject) this.payload;
            // activeJobId is read here but has no later use in this method.
            String activeJobId = RecordingService.activeRecordingId;
            // getString throws JSONException when "id" is absent. That happens before the inner
            // try, so the outer catch rethrows it and none of the finalisation steps run.
            String id = request.getString("id");
            // These holders are mutable boxes that the loop and the static RecordingService
            // helpers update together. They carry the interrupted flag, the current reason, the
            // recorder and the open interruption through to finalisation.
            final SessionState interruptedRef = new SessionState();
            interruptedRef.value = request.optBoolean("interrupted");
            final StateHolder reasonRef = new StateHolder();
            reasonRef.value = "";
            final StateHolder recorderRef = new StateHolder();
            // Stays "missed" unless the final-status chain below picks another value. For example,
            // it stays "missed" when no segment data exists and stopReason is none of paused,
            // cancelled or stopped.
            String finalStatus = "missed";
            RecordingCallback recordingCallback = new RecordingCallback(recordingService, 1);
            RecordingSession recordingSession = new RecordingSession(recordingService, request, recordingCallback);
            recordingSession.listener = new RecordingCallback(recordingService, 2);
            // Interruptions already stored with the request are extended rather than replaced, so
            // a resumed recording keeps its earlier gaps.
            JSONArray storedInterruptions = request.optJSONArray("interruptions");
            if (storedInterruptions == null) {
                storedInterruptions = new JSONArray();
            }
            final JSONArray interruptions = storedInterruptions;
            final StateHolder openInterruptionRef = new StateHolder();
            try {
                // Blocks the worker thread until the scheduled start time; with no startMs,
                // optLong gives 0.
                recordingService.sleepUntil(request.optLong("startMs"));
                RecordingStore recordingStore = RecordingStore.INSTANCE;
                File recordingFile = RecordingStore.getRecordingFile(recordingService, id);
                RecordingCallback recordingCallback2 = new RecordingCallback(recordingService, 0);
                SegmentNamer segmentNamer = new SegmentNamer(id, recordingService);
                HlsRecorder hlsRecorder = new HlsRecorder(recordingFile, request, recordingCallback2, segmentNamer);
                recorderRef.value = hlsRecorder;
                // The recorder is published both to the local holder, which finalisation reads,
                // and to the service.
                recordingService.recorder = hlsRecorder;
                // The capacity check is skipped when the network is not allowed, so the value
                // stays null. Null counts as "not confirmed" in both the STARTING event flag and
                // the 3 s pre-loop wait.
                Boolean capacityAvailable = null;
                if (recordingService.isNetworkAllowed()) {
                    capacityAvailable = RecordingService.checkAccountCapacity(request);
                }
                Boolean trueValue = Boolean.TRUE;
                recordingService.sendEvent("STARTING", request, Intrinsics.areEqual(capacityAvailable, trueValue));
                if (!Intrinsics.areEqual(capacityAvailable, trueValue)) {
                    recordingService.sleepUntil(System.currentTimeMillis() + 3000);
                }
                // Set until the first successful access check, used to detect a late start.
                int i = 1;
                // Exits only on a stop request, on reaching endMs, on access_removed, on an
                // unrecoverable recorder error, or on an exception. Waiting states continue after
                // a fixed pause: 3 s for the network, and 10 s for a busy source or a lost
                // connection.
                while (true) {
                    if (recordingService.stopRequested.get()) {
                        break;
                    } else if (System.currentTimeMillis() >= request.optLong("endMs")) {
                        break;
                    } else if (!recordingService.isNetworkAllowed()) {
                        RecordingService.markInterrupted(interruptedRef, reasonRef, openInterruptionRef, "network_not_allowed");
                        String waitingNetworkMessage = recordingService.getString(R.string.recording_waiting_network);
                        recordingService.updateNotification(waitingNetworkMessage, request);
                        recordingService.sleepUntil(System.currentTimeMillis() + 3000);
                        continue;
                    } else if (Intrinsics.areEqual(RecordingService.checkAccountCapacity(request), Boolean.FALSE)) {
                        RecordingService.markInterrupted(interruptedRef, reasonRef, openInterruptionRef, "source_busy");
                        String waitingSourceMessage = recordingService.getString(R.string.recording_waiting_source);
                        recordingService.updateNotification(waitingSourceMessage, request);
                        recordingService.sleepUntil(System.currentTimeMillis() + 10000);
                        continue;
                    }
                    // Ordinal 0 means access is granted and falls through to recording. Ordinals 1
                    // to 3 map to source_busy (wait and retry), access_removed (stop the loop) and
                    // connection_lost (wait and retry). Any other ordinal throws.
                    int ordinal = recordingSession.checkAccess().ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            RecordingService.markInterrupted(interruptedRef, reasonRef, openInterruptionRef, "source_busy");
                            String waitingSourceMessage = recordingService.getString(R.string.recording_waiting_source);
                            recordingService.updateNotification(waitingSourceMessage, request);
                            recordingService.sleepUntil(System.currentTimeMillis() + 10000);
                            continue;
                        } else if (ordinal == 2) {
                            RecordingService.markInterrupted(interruptedRef, reasonRef, openInterruptionRef, "access_removed");
                            break;
                        } else if (ordinal == 3) {
                            RecordingService.markInterrupted(interruptedRef, reasonRef, openInterruptionRef, "connection_lost");
                            recordingService.sleepUntil(System.currentTimeMillis() + 10000);
                            continue;
                        } else {
                            throw new UnknownStateException();
                        }
                    }
                    // Checked again because a stop may arrive while the access check runs, before
                    // any download starts.
                    if (recordingService.stopRequested.get()) {
                        break;
                    }
                    // Only the first pass that gets access can add late_start, because i is
                    // cleared right after. With startMs 1,000,000 and the check passing at
                    // 1,007,000 (past 1,005,000), a gap from 1,000,000 to 1,007,000 is added.
                    if (i != 0) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis > request.optLong("startMs") + 5000) {
                            interruptedRef.value = true;
                            interruptions.put(new JSONObject().put("startMs", request.optLong("startMs")).put("endMs", currentTimeMillis).put("reason", "late_start"));
                        }
                    }
                    i = 0;
                    // Ends any open interruption now that recording is resuming, then stores the
                    // recorder and interruption list with the recording before the download
                    // starts.
                    RecordingService.closeInterruption(openInterruptionRef, interruptions, reasonRef);
                    RecordingStore.INSTANCE.updateRecording(recordingService, id, new DispatchFunction(hlsRecorder, 11, interruptions));
                    String inProgressMessage = recordingService.getString(R.string.recording_in_progress);
                    recordingService.updateNotification(inProgressMessage, request);
                    try {
                        // Blocks while the stream is downloaded. Its boolean result and the clock
                        // decide whether the return counts as a gap.
                        boolean streamReturned = hlsRecorder.downloadStream();
                        // A normal return more than 1 s before endMs counts as the stream ending
                        // early. With endMs 60,000, a return at 58,000 is marked stream_ended, but
                        // one at 59,500 is not.
                        if (streamReturned && System.currentTimeMillis() < request.optLong("endMs") - 1000) {
                            RecordingService.markInterrupted(interruptedRef, reasonRef, openInterruptionRef, "stream_ended");
                        } else if (!streamReturned && !recordingService.stopRequested.get() && System.currentTimeMillis() < request.optLong("endMs")) {
                            RecordingService.markInterrupted(interruptedRef, reasonRef, openInterruptionRef, "connection_lost");
                        }
                    } catch (Exception recordError) {
                        // Errors after a stop request or past endMs are not recorded as
                        // interruptions. Otherwise the recorder's lastError is used, and if it is
                        // blank the reason falls back to network_not_allowed or connection_lost,
                        // depending on the current network permission.
                        if (!recordingService.stopRequested.get() && System.currentTimeMillis() < request.optLong("endMs")) {
                            String failure = hlsRecorder.lastError;
                            if (StringUtils.isBlank(failure)) {
                                if (!recordingService.isNetworkAllowed()) {
                                    failure = "network_not_allowed";
                                } else {
                                    failure = "connection_lost";
                                }
                            }
                            RecordingService.markInterrupted(interruptedRef, reasonRef, openInterruptionRef, failure);
                            // These failures will not recover by retrying.
                            if (ArrayHelpers.toSet(new String[]{"storage_full", "unsupported_stream"}).contains(hlsRecorder.lastError)) {
                                break;
                            }
                        }
                    }
                    // Stores the recorder state and interruptions after every pass, whatever the
                    // outcome, so the stored recording tracks progress between retries.
                    RecordingStore.INSTANCE.updateRecording(recordingService, id, new LiveTvHandler(hlsRecorder, interruptions, interruptedRef, 4));
                    // The 3 s pause before the next pass is skipped when stopping, so the loop
                    // exits promptly on its next check.
                    if (!recordingService.stopRequested.get()) {
                        recordingService.sleepUntil(System.currentTimeMillis() + 3000);
                    }
                }
            } catch (Exception e) {
                interruptedRef.value = true;
                reasonRef.value = "capture_failed";
                // Releases this recording's claim in the shared source index and closes any
                // interruption still open, so its end time is fixed before the status is computed.
                RecordingService.sourceIndex.release(id);
                RecordingService.closeInterruption(openInterruptionRef, interruptions, reasonRef);
                HlsRecorder lastRecorder = (HlsRecorder) recorderRef.value;
                // A segments_missing recorder error marks the recording interrupted. It sets the
                // reason only when no earlier reason exists, so capture_failed or a loop reason
                // takes precedence.
                if (Intrinsics.areEqual(lastRecorder == null ? null : lastRecorder.lastError, "segments_missing")) {
                    interruptedRef.value = true;
                    if (StringUtils.isBlank((CharSequence) reasonRef.value)) {
                        reasonRef.value = "segments_missing";
                    }
                }
                // Manifest writing is best effort: any failure is swallowed so that the status is
                // still stored.
                try {
                    HlsRecorder recorder = (HlsRecorder) recorderRef.value;
                    if (recorder != null) {
                        recorder.writeManifest();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    HlsRecorder recorder = (HlsRecorder) recorderRef.value;
                    // Status precedence: paused or cancelled without data keep those names;
                    // stopped or cancelled with data become "stopped". Other cases with data
                    // become "completed" only when nothing was interrupted and stopReason is blank
                    // or "end", and "incomplete" otherwise.
                    boolean hasData = recorder != null && recorder.hasSegmentData();
                    if (Intrinsics.areEqual(recordingService.stopReason, "paused") && !hasData) {
                        finalStatus = "paused";
                    } else if (Intrinsics.areEqual(recordingService.stopReason, "cancelled") && !hasData) {
                        finalStatus = "cancelled";
                    } else if (ArrayHelpers.toSet(new String[]{"stopped", "cancelled"}).contains(recordingService.stopReason)) {
                        finalStatus = "stopped";
                    } else if (hasData) {
                        finalStatus = (interruptedRef.value || !(StringUtils.isBlank(recordingService.stopReason) || Intrinsics.areEqual(recordingService.stopReason, "end"))) ? "incomplete" : "completed";
                    }
                    // Reason precedence: a user stop gives stopped_by_user, then
                    // android_time_limit, then any other non-blank stopReason except "end", then
                    // the loop's reason, then no_data. For example, stopReason "end" with data and
                    // no reason gives an empty reason and "completed".
                    String finalReason = Intrinsics.areEqual(recordingService.stopReason, "stopped") ? "stopped_by_user" : Intrinsics.areEqual(recordingService.stopReason, "android_time_limit") ? "android_time_limit" : (!StringUtils.isBlank(recordingService.stopReason) && !Intrinsics.areEqual(recordingService.stopReason, "end")) ? recordingService.stopReason : !StringUtils.isBlank((CharSequence) reasonRef.value) ? (String) reasonRef.value : !hasData ? "no_data" : "";
                    RecordingStore recordingStore = RecordingStore.INSTANCE;
                    recordingStore.updateRecording(recordingService, id, new ServiceCallback$FinalStatus(finalStatus, finalReason, recorderRef, hasData, interruptions));
                    JSONObject storedRecording = recordingStore.findRecording(recordingService, id);
                    // The stored record is broadcast only when its authGeneration equals the
                    // current one. A missing field reads as -1.
                    if (storedRecording != null && storedRecording.optLong("authGeneration", -1L) == RecordingStore.getAuthGeneration(recordingService)) {
                        StatusBroadcaster.broadcast(recordingService, storedRecording);
                    }
                } catch (Exception ignored) {
                }
                try {
                    recordingSession.stop();
                } catch (Throwable ignored) {
                }
                Handler handler = recordingService.handler;
                // Posted to the service handler after the session stops, so code 13 runs on the
                // handler thread once finalisation is done.
                handler.post(new DispatchRunnable(13, recordingService));
                return;
            } catch (Throwable th) {
                RecordingService.sourceIndex.release(id);
                RecordingService.closeInterruption(openInterruptionRef, interruptions, reasonRef);
                HlsRecorder lastRecorder = (HlsRecorder) recorderRef.value;
                if (Intrinsics.areEqual(lastRecorder == null ? null : lastRecorder.lastError, "segments_missing")) {
                    interruptedRef.value = true;
                    if (StringUtils.isBlank((CharSequence) reasonRef.value)) {
                        reasonRef.value = "segments_missing";
                    }
                }
                try {
                    HlsRecorder recorder = (HlsRecorder) recorderRef.value;
                    if (recorder != null) {
                        recorder.writeManifest();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    HlsRecorder recorder = (HlsRecorder) recorderRef.value;
                    boolean hasData = recorder != null && recorder.hasSegmentData();
                    if (Intrinsics.areEqual(recordingService.stopReason, "paused") && !hasData) {
                        finalStatus = "paused";
                    } else if (Intrinsics.areEqual(recordingService.stopReason, "cancelled") && !hasData) {
                        finalStatus = "cancelled";
                    } else if (ArrayHelpers.toSet(new String[]{"stopped", "cancelled"}).contains(recordingService.stopReason)) {
                        finalStatus = "stopped";
                    } else if (hasData) {
                        finalStatus = (interruptedRef.value || !(StringUtils.isBlank(recordingService.stopReason) || Intrinsics.areEqual(recordingService.stopReason, "end"))) ? "incomplete" : "completed";
                    }
                    String finalReason = Intrinsics.areEqual(recordingService.stopReason, "stopped") ? "stopped_by_user" : Intrinsics.areEqual(recordingService.stopReason, "android_time_limit") ? "android_time_limit" : (!StringUtils.isBlank(recordingService.stopReason) && !Intrinsics.areEqual(recordingService.stopReason, "end")) ? recordingService.stopReason : !StringUtils.isBlank((CharSequence) reasonRef.value) ? (String) reasonRef.value : !hasData ? "no_data" : "";
                    RecordingStore recordingStore = RecordingStore.INSTANCE;
                    recordingStore.updateRecording(recordingService, id, new ServiceCallback$FinalStatus(finalStatus, finalReason, recorderRef, hasData, interruptions));
                    JSONObject storedRecording = recordingStore.findRecording(recordingService, id);
                    if (storedRecording != null && storedRecording.optLong("authGeneration", -1L) == RecordingStore.getAuthGeneration(recordingService)) {
                        StatusBroadcaster.broadcast(recordingService, storedRecording);
                    }
                } catch (Exception ignored) {
                }
                try {
                    recordingSession.stop();
                } catch (Throwable ignored) {
                }
                Handler handler = recordingService.handler;
                handler.post(new DispatchRunnable(13, recordingService));
                throw th;
            }
            // Normal exit from the loop: stop requested, endMs reached, access removed, or an
            // unrecoverable recorder error. The same finalisation follows, with the status taken
            // from what the loop recorded.
            RecordingService.sourceIndex.release(id);
            RecordingService.closeInterruption(openInterruptionRef, interruptions, reasonRef);
            HlsRecorder lastRecorder = (HlsRecorder) recorderRef.value;
            if (Intrinsics.areEqual(lastRecorder == null ? null : lastRecorder.lastError, "segments_missing")) {
                interruptedRef.value = true;
                if (StringUtils.isBlank((CharSequence) reasonRef.value)) {
                    reasonRef.value = "segments_missing";
                }
            }
            try {
                HlsRecorder recorder = (HlsRecorder) recorderRef.value;
                if (recorder != null) {
                    recorder.writeManifest();
                }
            } catch (Throwable ignored) {
            }
            try {
                HlsRecorder recorder = (HlsRecorder) recorderRef.value;
                boolean hasData = recorder != null && recorder.hasSegmentData();
                if (Intrinsics.areEqual(recordingService.stopReason, "paused") && !hasData) {
                    finalStatus = "paused";
                } else if (Intrinsics.areEqual(recordingService.stopReason, "cancelled") && !hasData) {
                    finalStatus = "cancelled";
                } else if (ArrayHelpers.toSet(new String[]{"stopped", "cancelled"}).contains(recordingService.stopReason)) {
                    finalStatus = "stopped";
                } else if (hasData) {
                    // Example: stopReason "paused" with segment data fails the first check and
                    // falls to this branch. The reason is neither blank nor "end", so the status
                    // is "incomplete" and the reason "paused".
                    finalStatus = (interruptedRef.value || !(StringUtils.isBlank(recordingService.stopReason) || Intrinsics.areEqual(recordingService.stopReason, "end"))) ? "incomplete" : "completed";
                }
                String finalReason = Intrinsics.areEqual(recordingService.stopReason, "stopped") ? "stopped_by_user" : Intrinsics.areEqual(recordingService.stopReason, "android_time_limit") ? "android_time_limit" : (!StringUtils.isBlank(recordingService.stopReason) && !Intrinsics.areEqual(recordingService.stopReason, "end")) ? recordingService.stopReason : !StringUtils.isBlank((CharSequence) reasonRef.value) ? (String) reasonRef.value : !hasData ? "no_data" : "";
                RecordingStore recordingStore = RecordingStore.INSTANCE;
                recordingStore.updateRecording(recordingService, id, new ServiceCallback$FinalStatus(finalStatus, finalReason, recorderRef, hasData, interruptions));
                JSONObject storedRecording = recordingStore.findRecording(recordingService, id);
                if (storedRecording != null && storedRecording.optLong("authGeneration", -1L) == RecordingStore.getAuthGeneration(recordingService)) {
                    StatusBroadcaster.broadcast(recordingService, storedRecording);
                }
            } catch (Exception ignored) {
            }
            try {
                recordingSession.stop();
            } catch (Throwable ignored) {
            }
            Handler handler = recordingService.handler;
            handler.post(new DispatchRunnable(13, recordingService));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void run() {
        // Most cases forward the payload to one receiver method. The blocks that do more work
        // inline are explained at their cases.
        switch (this.action) {
            case 0:
                ((PendingEventHandler) this.receiver).handle((PendingEvent) this.payload);
                return;
            case 1:
                {
                    ContentSteeringController controller = (ContentSteeringController) this.receiver;
                    String requestId = (String) this.payload;
                    // Fails if the controller has not started; it then drops the finished request
                    // id and reschedules only when a reload target is set.
                    Checks.checkState(controller.started);
                    controller.pendingLoads.remove(requestId);
                    if (controller.reloadTarget != null) {
                        controller.scheduleReload(-9223372036854775807L);
                    }
                    return;
                }
            case 2:
                {
                    PlaylistLoadCallback callback = (PlaylistLoadCallback) this.receiver;
                    PlaylistLoad load = (PlaylistLoad) this.payload;
                    ListenerRef listenerRef = callback.listenerRef;
                    Uri uri = load.uri;
                    // Resolves the loaded URI to its playlist bundle through the tracker's map. A
                    // URI with no bundle is ignored, with no reload.
                    PlaylistBundle bundle = (PlaylistBundle) ((TrackerListener) listenerRef.listener).tracker.bundlesByUri.get(uri);
                    if (bundle != null) {
                        bundle.reload(true, uri);
                    }
                    return;
                }
            case 3:
                {
                    ResultSupplier supplier = (ResultSupplier) this.receiver;
                    ResultSink sink = (ResultSink) this.payload;
                    // Only Exception is passed to the sink; Errors propagate out of run().
                    try {
                        sink.setResult(supplier.get());
                    } catch (Exception e) {
                        sink.setException(e);
                    }
                    return;
                }
            case 4:
                {
                    JobService service = (JobInfoSchedulerService) this.receiver;
                    JobParameters parameters = (JobParameters) this.payload;
                    int schedulerMarker = JobInfoSchedulerService.q;
                    // Tells the job scheduler the job is done, and false asks it not to
                    // reschedule.
                    service.jobFinished(parameters, false);
                    return;
                }
            case 5:
                ((ServiceCallback) this.receiver).deliver(MainActivity.toLogMap((PlayerLogEntry) this.payload));
                return;
            case 6:
                ((MetricsReporter) this.receiver).reportTrackChange((TrackChangeEvent) this.payload);
                return;
            case 7:
                ((MetricsReporter) this.receiver).reportNetwork((NetworkEvent) this.payload);
                return;
            case 8:
                ((MetricsReporter) this.receiver).reportPlaybackError((PlaybackErrorEvent) this.payload);
                return;
            case 9:
                ((MetricsReporter) this.receiver).reportPlaybackMetrics((PlaybackMetrics) this.payload);
                return;
            case 10:
                ((MetricsReporter) this.receiver).reportPlaybackState((PlaybackStateEvent) this.payload);
                return;
            case 11:
                ((EventConsumer) this.receiver).accept((ConsumedEvent) this.payload);
                return;
            case 12:
                {
                    MethodChannelResult result = ((FilePickRequest) this.receiver).result;
                    Object files = this.payload;
                    // An OutOfMemoryError while handing over the file data becomes an
                    // out_of_memory error result instead of crashing the task.
                    try {
                        result.success(files);
                    } catch (OutOfMemoryError e) {
                        result.error("out_of_memory", "Selected files are too large to load into memory.", null);
                    }
                    return;
                }
            case 13:
                {
                    NativePlayerActivity activity = (NativePlayerActivity) this.receiver;
                    Throwable error = (Throwable) this.payload;
                    // Cleared first, even when the activity is closing and the rest is skipped.
                    activity.isEpgExpanded = false;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        ZappingOverlay zappingList = activity.zappingOverlay;
                        // The fallback applies only while the zapping overlay is shown and no
                        // channel list was loaded. It copies the intent's channels into a new
                        // list, stores it and redraws the overlay with it.
                        if (zappingList != null && (zappingList.getVisibility() == 0 && activity.channelList2 == null)) {
                            Log.w("NativePlayerActivity", "zapping category read failed, using intent list", error);
                            Iterable intentChannels = activity.intentChannels;
                            ArrayList list = new ArrayList<>(CollectionHelper.sizeOrDefault(intentChannels));
                            for (ChannelEntry entry : (Iterable<ChannelEntry>) intentChannels) {
                                list.add(entry);
                            }
                            activity.channelList2 = list;
                            activity.refreshChannels(zappingList, list, activity.catchupStreamUrl, activity.channelLabelOverride);
                        }
                    }
                    return;
                }
            case 14:
                {
                    Function0 task = (Function0) this.receiver;
                    NativePlayerActivity activity = (NativePlayerActivity) this.payload;
                    Handler mainHandler = activity.mainHandler;
                    int activityFlags = NativePlayerActivity.INIT_MARKER;
                    // The follow-up is posted in finally, so the main handler receives
                    // PlayerActionRunnable code 3 even when the task throws.
                    try {
                        task.invoke();
                    } finally {
                        mainHandler.post(new PlayerActionRunnable(activity, 3));
                    }
                    return;
                }
            case 15:
                {
                    PlaybackReport videoInfo = (PlaybackReport) this.receiver;
                    Context context = (NativePlayerActivity) this.payload;
                    String message;
                    // A height of 2000 or more selects the 4K warning text; lower heights get the
                    // general dropped-frames text.
                    if (videoInfo.height >= 2000) {
                        message = context.getString(R.string.dropped_frames_4k_warning);
                    } else {
                        message = context.getString(R.string.dropped_frames_warning);
                    }
                    Toast.makeText(context, message, 1).show();
                    return;
                }
            case 16:
                {
                    ExecutorHolder monitor = (ExecutorHolder) this.receiver;
                    Context context = (Context) this.payload;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // Registers a connectivity-change receiver whose code-5 handler targets the
                    // monitor.
                    context.registerReceiver(new AppBroadcastReceiver(5, monitor), filter);
                    return;
                }
            case 17:
                {
                    AppBroadcastReceiver networkReceiver = (AppBroadcastReceiver) this.receiver;
                    Context context = (Context) this.payload;
                    ExecutorHolder monitor = (ExecutorHolder) networkReceiver.target;
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    int networkType;
                    // Labelled blocks: "break unknown" falls through to networkType 0, and "break
                    // resolved" keeps the value just set. A missing ConnectivityManager or a
                    // SecurityException therefore gives 0, and no active or connected network
                    // gives 1.
                    resolved: {
                        unknown: {
                            if (connectivityManager != null) {
                                NetworkInfo activeNetworkInfo;
                                try {
                                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                } catch (SecurityException e) {
                                    break unknown;
                                }
                                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                    networkType = 1;
                                    break resolved;
                                }
                                int type = activeNetworkInfo.getType();
                                // Preset to 2 so that type 1, and subtype 18 below, resolve to 2
                                // without another assignment. Type 6 gives 5 and type 9 gives 7.
                                // Other types outside 0, 4 and 5 give 8, and types 0, 4 and 5 go
                                // on to the subtype switch.
                                networkType = 2;
                                if (type != 0) {
                                    if (type == 1) {
                                        break resolved;
                                    }
                                    if (type != 4 && type != 5) {
                                        if (type != 6) {
                                            if (type != 9) {
                                                networkType = 8;
                                                break resolved;
                                            }
                                            networkType = 7;
                                            break resolved;
                                        }
                                        networkType = 5;
                                        break resolved;
                                    }
                                }
                                // Mobile connections are classified by their subtype.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break resolved;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break resolved;
                                    case 13:
                                        networkType = 5;
                                        break resolved;
                                    case 18:
                                        break resolved;
                                    case 20:
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            networkType = 9;
                                            break resolved;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break resolved;
                                }
                            }
                        }
                        networkType = 0;
                    }
                    // On API 31 or later, type 5 is not reported directly: the display-info
                    // listener is started with the monitor instead of calling updateNetworkType.
                    if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                        DisplayInfoHelper.listenForDisplayInfo(context, monitor);
                    } else {
                        monitor.updateNetworkType(networkType);
                    }
                    return;
                }
            case 18:
                {
                    RecordingPlayerController player = (RecordingPlayerController) this.receiver;
                    String recordingId = (String) this.payload;
                    // remove returns null when the request was already resolved. Then nothing
                    // happens, and a released player also shows no toast.
                    if (player.pendingRequests.remove(recordingId) != null && !player.released) {
                        player.pendingId = null;
                        Toast.makeText(player.activity, R.string.recording_player_failed, 1).show();
                    }
                    return;
                }
            case 19:
                {
                    WorkProcessor processor = (WorkProcessor) this.receiver;
                    WorkGenerationId workId = (WorkGenerationId) this.payload;
                    // Under the processor lock, every outer listener is told this work generation
                    // finished, with false as the flag.
                    synchronized (processor.lock) {
                        for (ExecutionCallback callback : (ArrayList<ExecutionCallback>) processor.outerListeners) {
                            callback.onExecuted(workId, false);
                        }
                    }
                    return;
                }
            case 20:
                {
                    WorkInfoQuery query = (WorkInfoQuery) this.receiver;
                    String name = (String) this.payload;
                    WorkSpecQueries workSpecQueries = query.database.workSpecDao();
                    TableTracker tracker = workSpecQueries.database.invalidationTracker();
                    // Live data over these four tables; it is rebuilt through the loader whenever
                    // the invalidation tracker reports a change to one of them.
                    String[] tableNames = {"WorkTag", "WorkProgress", "workspec", "workname"};
                    WorkInfoLoader loader = new WorkInfoLoader(name, workSpecQueries, 1);
                    tracker.schema.resolveTables(tableNames);
                    TrackedLiveDataContainer container = tracker.liveDataContainer;
                    TrackedLiveData liveData = new TrackedLiveData((WorkDatabase_Impl) container.database, container, tableNames, loader);
                    ValueMapper mapper = WorkSpecInfo.WORK_INFO_MAPPER;
                    TaskExecutorHandle taskExecutor = query.taskExecutor;
                    Object lock = new Object();
                    MediatingLiveData mediator = new MediatingLiveData();
                    LinkedEntryMap sources = new LinkedEntryMap();
                    mediator.sources = sources;
                    // The mediator forwards source values through a mapper that runs on the task
                    // executor under this lock object.
                    DedupingMapper observer = new DedupingMapper(taskExecutor, lock, mapper, mediator);
                    LiveDataSource source = new LiveDataSource(liveData, observer);
                    Object existing = null;
                    // Inline put-if-absent on the mediator's source map. An existing entry for the
                    // same live data is reused, or else a new entry is linked at the tail,
                    // becoming both head and tail when the map is empty.
                    LinkedEntry entry = sources.entryFor(liveData);
                    if (entry != null) {
                        existing = entry.value;
                    } else {
                        // Append the new source at the end of the linked entries.
                        LinkedEntry newEntry = new LinkedEntry(liveData, source);
                        sources.size++;
                        LinkedEntry tail = sources.tail;
                        if (tail == null) {
                            sources.head = newEntry;
                            sources.tail = newEntry;
                        } else {
                            tail.next = newEntry;
                            newEntry.previous = tail;
                            sources.tail = newEntry;
                        }
                    }
                    LiveDataSource existingSource = (LiveDataSource) existing;
                    // Adding the same live data again with a different observer is rejected. The
                    // source starts observing at once only if it is new and the mediator already
                    // has active observers.
                    if (existingSource != null && existingSource.observer != observer) {
                        Failures.illegalArgument("This source was already added with the different observer");
                    } else {
                        if (existingSource == null && mediator.activeCount > 0) {
                            liveData.observeForever(source);
                        }
                        // The mediator itself is observed forever through an adapter around a
                        // code-5 NamedAction bound to the queried name.
                        NamedAction callback = new NamedAction(name, 5);
                        mediator.observeForever(new ObserverAdapter(callback));
                    }
                    return;
                }
            case 21:
                ((EventDispatcher) this.receiver).dispatch((DispatchedEvent) this.payload);
                return;
            case 22:
                {
                    MethodChannelResult result = (MethodChannelResult) this.receiver;
                    RecordingConflictException conflict = (RecordingConflictException) this.payload;
                    // syncedKeys is read here but has no later use in this branch.
                    Set syncedKeys = Callback.METHOD_NAMES;
                    List conflicts = conflict.conflicts;
                    // Each conflicting recording is turned into a map so the list can go back as
                    // the details of a "conflict" error with no message.
                    ArrayList list = new ArrayList<>(CollectionHelper.sizeOrDefault(conflicts));
                    for (JSONObject object : (List<JSONObject>) conflicts) {
                        list.add(SetUtils2.toMap(object));
                    }
                    result.error("conflict", null, list);
                    return;
                }
            case 23:
                runRecording();
                return;
            case 24:
                ((FontCallback) this.receiver).onTypefaceLoaded((Typeface) this.payload);
                return;
            case 25:
                {
                    PlayerChannelBridge bridge = (PlayerChannelBridge) this.receiver;
                    JSONObject error = (JSONObject) this.payload;
                    MethodChannel channel = bridge.channel;
                    // With no channel attached the error is dropped; otherwise it is sent as its
                    // JSON string.
                    if (channel != null) {
                        channel.invokeMethod("notifyError", error.toString(), null);
                    }
                    return;
                }
            case 26:
                {
                    VideoSurfaceView view = (VideoSurfaceView) this.receiver;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                    int viewFlags = VideoSurfaceView.FLAGS;
                    SurfaceTexture oldSurfaceTexture = view.surfaceTexture;
                    Surface oldSurface = view.surface;
                    // A new Surface is made and installed, and every listener's player is pointed
                    // at it before the old texture and surface are released. No player is left
                    // holding a released surface.
                    Surface surface = new Surface(surfaceTexture);
                    view.surfaceTexture = surfaceTexture;
                    view.surface = surface;
                    for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) view.listeners) {
                        listener.player.setVideoSurface(surface);
                    }
                    if (oldSurfaceTexture != null) {
                        oldSurfaceTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            case 27:
                {
                    Runnable task = (Runnable) this.receiver;
                    TaskGroup group = (TaskGroup) this.payload;
                    HashMap pendingTasks = TaskQueue.pendingTasks;
                    // The slot is freed in finally: runningCount drops and the group's next task
                    // starts under the shared lock, even when this task throws.
                    try {
                        task.run();
                    } finally {
                        synchronized (TaskQueue.LOCK) {
                            TaskQueue.runningCount--;
                            TaskQueue.startNext(group);
                        }
                    }
                    return;
                }
            case 28:
                {
                    SteeringLoadCallback callback = (SteeringLoadCallback) this.receiver;
                    SteeringManifest manifest = (SteeringManifest) this.payload;
                    ControllerRef controllerRef = ((SteeringLoader) callback.loader).controllerRef;
                    ContentSteeringController controller = (ContentSteeringController) controllerRef.controller;
                    Checks.checkState(controller.started);
                    // Processes the manifest's clones in order, and each new clone id is added to
                    // the known set inside the loop. A later clone can therefore use an earlier
                    // clone from the same manifest as its base.
                    ReadOnlyList pathwayClones = manifest.pathwayClones;
                    HashSet knownPathwayIds = controller.knownPathwayIds;
                    ReadOnlyListIterator iterator = pathwayClones.listIterator(0);
                    while (iterator.hasNext()) {
                        PathwayClone clone = (PathwayClone) iterator.next();
                        String baseId = clone.baseId;
                        UriReplacement uriReplacement = clone.uriReplacement;
                        String cloneId = clone.id;
                        // Only clone pathways whose base is known and which are not known yet.
                        if (knownPathwayIds.contains(baseId) && !knownPathwayIds.contains(cloneId)) {
                            ReadOnlyListBuilder clonedUris = new ReadOnlyListBuilder(4);
                            ReadOnlyListBuilder baseUris = new ReadOnlyListBuilder(4);
                            List variants = controller.variants;
                            ReadOnlyMap perVariantUris = uriReplacement.perVariantUris;
                            for (VariantEntry variant : (List<VariantEntry>) variants) {
                                Uri baseUri = (Uri) variant.urisByPathway.get(baseId);
                                String stableId = variant.format.stableId;
                                Uri clonedUri;
                                // A per-variant URI keyed by the format's stableId takes priority
                                // over applying the generic replacement to the base URI. Variants
                                // whose cloned URI is null are skipped, which keeps the two lists
                                // parallel.
                                if (perVariantUris.containsKey(stableId)) {
                                    clonedUri = (Uri) perVariantUris.get(stableId);
                                } else {
                                    clonedUri = ContentSteeringController.applyReplacement(baseUri, uriReplacement).build();
                                }
                                if (clonedUri != null) {
                                    clonedUris.add(clonedUri);
                                    baseUris.add(baseUri);
                                }
                            }
                            // The clone is added to the audio, video and subtitle groups using the
                            // same pair of lists.
                            ContentSteeringController.addClonedUris(clone, controller.audioGroups, clonedUris, baseUris);
                            ContentSteeringController.addClonedUris(clone, controller.videoGroups, clonedUris, baseUris);
                            ContentSteeringController.addClonedUris(clone, controller.subtitleGroups, clonedUris, baseUris);
                            knownPathwayIds.add(cloneId);
                            TrackerRef trackerRef = controller.trackerRef;
                            ArrayReadOnlyList newUris = clonedUris.build();
                            ArrayReadOnlyList oldUris = baseUris.build();
                            HashMap bundlesByUri = ((PlaylistTracker) trackerRef.tracker).bundlesByUri;
                            // Each cloned URI is paired by index with its base URI. The bundle is
                            // found through the base URI, gets the clone's URI under its pathway,
                            // and is then also indexed under the new URI.
                            Checks.checkState(newUris.size == oldUris.size);
                            for (int i = 0; i < newUris.size; i++) {
                                PlaylistBundle bundle = (PlaylistBundle) bundlesByUri.get(oldUris.get(i));
                                Uri uri = (Uri) newUris.get(i);
                                bundle.variant.urisByPathway.put(cloneId, uri);
                                HashMap playlistsByUri = bundle.playlistsByUri;
                                PathwayPlaylist playlist = (PathwayPlaylist) playlistsByUri.get(uri);
                                // A URI already present in the bundle gets the clone's pathway
                                // added; otherwise a new playlist is created for it.
                                if (playlist == null) {
                                    playlistsByUri.put(uri, new PathwayPlaylist(bundle.loader, uri, cloneId));
                                } else {
                                    playlist.pathwayIds.add(cloneId);
                                }
                                bundlesByUri.put(uri, bundle);
                            }
                        }
                    }
                    // The reload target and a reload are applied even when the manifest added no
                    // clones.
                    controller.reloadTarget = manifest.reloadTarget;
                    controller.scheduleReload(-9223372036854775807L);
                    return;
                }
            default:
                {
                    // Every code without an explicit case ends up here and passes the JSON event
                    // to the sink's onEvent function.
                    StreamOptions sink = (StreamOptions) this.receiver;
                    JSONObject event = (JSONObject) this.payload;
                    sink.onEvent.invoke(event);
                    return;
                }
        }
    }

    /**
     * General constructor. The code must match the receiver and payload types that its branch in
     * run() casts to.
     */
    public ActionTask(Object receiver, int action, Object payload) {
        this.action = action;
        this.receiver = receiver;
        this.payload = payload;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged and
        // this method never returns.
        throw (T) thrown;
    }
}
