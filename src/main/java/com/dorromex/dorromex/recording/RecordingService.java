/*
 * Runs one recording job at a time as a foreground service. onStartCommand takes the
 * RecordingStore lock and calls handleStart. handleStart checks the job, enters the foreground,
 * publishes the job id and this instance in static fields, takes a wake lock, posts tickRunnable
 * to the main thread and hands the job to a single-thread executor. Stopping is cooperative:
 * requestStop keeps the first reason, flags the recorder and cancels its activeCall, while
 * sleepUntil polls stopRequested. The static helpers fill in a job's interruption list and final
 * fields, and checkAccountCapacity passes connection counts from an account info response to
 * sourceIndex.
 */
package com.dorromex.dorromex.recording;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.UiModeManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import com.dorromex.dorromex.MainActivity;
import com.dorromex.dorromex.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionTask;
import unnamed.AppExecutors;
import unnamed.Closeables;
import unnamed.CoroutineUtils;
import unnamed.FailureUpdate;
import unnamed.HlsRecorder;
import unnamed.HttpCall;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.MultiTaskRunnable;
import unnamed.Preconditions;
import unnamed.RecordingStore;
import unnamed.RequestBuilder;
import unnamed.SessionState;
import unnamed.SourceIndex;
import unnamed.StateHolder;
import unnamed.StringParser;
import unnamed.StringUtils;
import unnamed.ThrowableFilter;
import unnamed.ToStringFunction;
import unnamed.t01;
import unnamed.w21;
import unnamed.zj;

public final class RecordingService extends Service {
    public static final String TAG = "RecordingService";
    /**
     * Set only once handleStart has entered the foreground, and cleared by onDestroy. While it is
     * non-null, further starts are refused and RecordingReceiver skips rewriting the store.
     */
    public static volatile String activeRecordingId;
    /**
     * Cleared in onDestroy only if it still points at the instance being destroyed.
     */
    public static volatile RecordingService instance;
    /**
     * Static, so capacity checks from every job go through the same SourceIndex.
     */
    public static final SourceIndex sourceIndex = new SourceIndex(2);
    public volatile HlsRecorder recorder;
    public PowerManager.WakeLock wakeLock;
    public JSONObject currentJob;
    public int lastStartId;
    /**
     * Computed once per job in handleStart and not refreshed afterwards in this class.
     */
    public volatile boolean networkAllowed;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reset to false for each new job. requestStop sets it, and sleepUntil and the other workers
     * read it.
     */
    public final AtomicBoolean stopRequested = new AtomicBoolean(false);
    public volatile String stopReason = "";
    /**
     * Posted on the main handler when a job starts and removed in onDestroy, so it cannot keep
     * running after the service ends.
     */
    public final MultiTaskRunnable tickRunnable = new MultiTaskRunnable(18, this);

    /**
     * Returns the Boolean from sourceIndex.checkCapacity, or null when there is no answer. That
     * covers a blank URL, a failed or empty response, an oversized body, a missing user_info,
     * non-integer max_connections or active_cons, and any exception.
     */
    public static Boolean checkAccountCapacity(JSONObject job) {
        String url = job.optString("accountInfoUrl");
        if (!StringUtils.isBlank(url)) {
            try {
                HttpClientBuilder builder = AppExecutors.sharedClient.newBuilder();
                builder.addInterceptor(Preconditions.authInterceptor(job));
                HttpClient client = new HttpClient(builder);
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.url(url);
                HttpRequest request = requestBuilder.build();
                HttpResponse response = new HttpCall(client, request).execute();
                Boolean available = null;
                try {
                    if (response.isSuccessful()) {
                        t01 body = response.body;
                        if (body != null) {
                            zj source = body.o();
                            // Buffer one byte over 1 MiB to reject oversized answers
                            source.request(1048577L);
                            // A body that fills more than 1048576 bytes after the 1048577-byte
                            // request is skipped, so available stays null.
                            if (source.m().r <= 1048576L) {
                                JSONObject userInfo = new JSONObject(source.H()).optJSONObject("user_info");
                                if (userInfo != null) {
                                    Integer maxConnections = StringParser.toIntOrNull(userInfo.optString("max_connections"));
                                    if (maxConnections != null) {
                                        Integer activeConnections = StringParser.toIntOrNull(userInfo.optString("active_cons"));
                                        if (activeConnections != null) {
                                            available = sourceIndex.checkCapacity(job.getString("id"), job.getString("sourceId"), maxConnections, activeConnections, SystemClock.elapsedRealtime());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable error) {
                    // On failure the response is closed with the error attached before rethrowing.
                    // The outer catch then turns it into a null result.
                    Closeables.closeWithCause(response, error);
                    throw error;
                }
                response.close();
                return available;
            } catch (Exception e) {
                // An unreachable or malformed account info yields no answer
            }
        }
        return null;
    }

    /**
     * Adds an entry from the open interruption's start to now, with the current reason, and clears
     * the start even when nothing was open. Calling it twice adds only one entry.
     */
    public static final void closeInterruption(StateHolder startHolder, JSONArray interruptions, StateHolder reasonHolder) throws JSONException {
        Number start = (Long) startHolder.value;
        if (start != null) {
            long startMs = start.longValue();
            interruptions.put(new JSONObject().put("startMs", startMs).put("endMs", System.currentTimeMillis()).put("reason", reasonHolder.value));
        }
        startHolder.value = null;
    }

    /**
     * The reason is overwritten on every call, but the start time is set only on the first call of
     * an open interruption. Marks at 10:00:00 and 10:00:05 with reason "b" therefore close as one
     * entry starting at 10:00:00 with reason "b".
     */
    public static final void markInterrupted(SessionState interrupted, StateHolder reasonHolder, StateHolder startHolder, String reason) {
        interrupted.value = true;
        reasonHolder.value = reason;
        if (startHolder.value == null) {
            startHolder.value = System.currentTimeMillis();
        }
    }

    /**
     * Updates the given job in place rather than returning a copy. Any JSONException is rethrown
     * unchecked through sneakyThrow.
     */
    public static final void finishJob(String status, String reason, StateHolder recorderHolder, boolean withPath, JSONArray interruptions, JSONObject job) {
        try {
            JSONObject updated = job.put("status", status).put("reason", reason);
            HlsRecorder hlsRecorder = (HlsRecorder) recorderHolder.value;
            // With no recorder, bytes is 0. path is null when withPath is true but there is no
            // recorder, and an empty string when withPath is false.
            JSONObject withBytes = updated.put("bytes", hlsRecorder != null ? hlsRecorder.totalMediaBytes() : 0L);
            String path;
            if (withPath) {
                HlsRecorder pathRecorder = (HlsRecorder) recorderHolder.value;
                path = pathRecorder != null ? pathRecorder.getOutputPath() : null;
            } else {
                path = "";
            }
            withBytes.put("path", path).put("interruptions", interruptions).put("finishedMs", System.currentTimeMillis());
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * The event name is appended to the action prefix, so "WILL_START" is sent as
     * com.dorromex.dorromex.RECORDING_WILL_START.
     */
    public final void sendEvent(String event, JSONObject job, Boolean capacityAvailable) {
        Intent intent = new Intent("com.dorromex.dorromex.RECORDING_".concat(event)).setPackage(getPackageName())
                .putExtra("jobId", job.optString("id")).putExtra("sourceId", job.optString("sourceId"))
                .putExtra("startMs", job.optLong("startMs")).putExtra("title", job.optString("title"));
        // The extra is added only when capacity is known, so a receiver can tell "unknown" apart
        // from false.
        if (capacityAvailable != null) {
            intent.putExtra("capacityAvailable", capacityAvailable.booleanValue());
        }
        sendBroadcast(intent);
    }

    public final boolean isNetworkAllowed() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (networkCapabilities == null) {
            return false;
        }
        if (!networkCapabilities.hasCapability(12)) {
            return false;
        }
        // Mobile data only when allowed in the settings, otherwise Wi-Fi or Ethernet
        return getSharedPreferences("recording_settings", 0).getBoolean("allowMobile", false)
                || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3);
    }

    public final Notification buildNotification(String text, JSONObject job) {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 26) {
                String channelName = getString(R.string.recording_channel);
                // The channel is created again on every notification build on API 26 and up, with
                // no sound or vibration.
                NotificationChannel channel = new NotificationChannel("dorromex_recordings", channelName, 2);
                channel.setSound(null, null);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
            // Both pending intents use request code 103, the same number as the foreground
            // notification id. The stop action sends RECORDING_STOP with the job id to
            // RecordingReceiver.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 103,
                    new Intent(this, MainActivity.class).addFlags(603979776), 201326592);
            PendingIntent stopIntent = PendingIntent.getBroadcast(this, 103,
                    new Intent(this, RecordingReceiver.class).setAction("com.dorromex.dorromex.RECORDING_STOP")
                    .putExtra("id", job.getString("id")), 201326592);
            Notification.Builder builder;
            if (sdk >= 26) {
                builder = new Notification.Builder(this, "dorromex_recordings");
            } else {
                builder = new Notification.Builder(this);
            }
            return builder.setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(job.optString("title")).setContentText(text).setContentIntent(contentIntent)
                    .setOngoing(true).setOnlyAlertOnce(true).setCategory("progress").setVisibility(0)
                    .addAction(new Notification.Action.Builder(null, getString(R.string.recording_stop), stopIntent)
                    .build()).build();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Only the first reason is kept, even if this is called more than once. The recorder flag and
     * the call cancel still run every time, so a recorder attached later can still be stopped.
     */
    public final void requestStop(String reason) {
        if (stopRequested.compareAndSet(false, true)) {
            this.stopReason = reason;
        }
        HlsRecorder hlsRecorder = this.recorder;
        if (hlsRecorder != null) {
            hlsRecorder.stopped = true;
            HttpCall call = hlsRecorder.activeCall;
            if (call != null) {
                call.cancel();
            }
        }
    }

    /**
     * Runs under the RecordingStore lock taken in onStartCommand. A null intent or a missing id is
     * ignored without calling stopSelf.
     */
    public final void handleStart(Intent intent, int startId) {
        if (intent == null) {
            return;
        }
        String id = intent.getStringExtra("id");
        if (id == null) {
            return;
        }
        RecordingStore recordingStore = RecordingStore.INSTANCE;
        // Another recording is running. A repeat start for the same id is dropped, and the highest
        // startId seen is kept.
        if (activeRecordingId != null) {
            this.lastStartId = Math.max(this.lastStartId, startId);
            if (w21.b(activeRecordingId, id)) {
                return;
            }
            JSONObject job = recordingStore.findRecording(this, id);
            JSONObject runningJob = this.currentJob;
            // A job that begins at or after the running job's end is left scheduled and only
            // announced. With running endMs 1000 and new startMs 1000, WILL_START is sent; with
            // startMs 900 the record is updated instead.
            if (job != null && runningJob != null && runningJob.optLong("endMs") <= job.optLong("startMs")) {
                sendEvent("WILL_START", job, null);
                return;
            }
            recordingStore.updateRecording(this, id, new ThrowableFilter(27));
            return;
        }
        JSONObject job;
        try {
            // An unreadable store is treated like a missing job, so the service just stops.
            job = recordingStore.findRecording(this, id);
        } catch (Exception e) {
            job = null;
        }
        // A job saved without authGeneration reads as -1 and is stopped unless the current
        // generation is also -1.
        if (job != null && job.optLong("authGeneration", -1L) != RecordingStore.getAuthGeneration(this)) {
            recordingStore.updateRecording(this, id, new ThrowableFilter(28));
            stopSelf(startId);
            return;
        }
        // The start is abandoned if the job is missing, its status is not an active one, or its
        // end time has already passed.
        if (job == null || !RecordingStore.ACTIVE_STATUSES.contains(job.optString("status"))
                || job.optLong("endMs") <= System.currentTimeMillis()) {
            stopSelf(startId);
            return;
        }
        try {
            String preparing = getString(R.string.recording_preparing);
            Notification notification = buildNotification(preparing, job);
            if (Build.VERSION.SDK_INT >= 29) {
                // Media playback type on TV devices, data sync elsewhere
                int serviceType;
                if (!getPackageManager().hasSystemFeature("android.software.leanback")
                        && !getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    if (((UiModeManager) getSystemService("uimode")).getCurrentModeType() != 4) {
                        serviceType = 1;
                    } else {
                        serviceType = 2;
                    }
                } else {
                    serviceType = 2;
                }
                // If entering the foreground throws, the failure is written to the record and the
                // job never becomes active.
                startForeground(103, notification, serviceType);
            } else {
                startForeground(103, notification);
            }
        } catch (RuntimeException e) {
            RecordingStore.INSTANCE.updateRecording(this, id, new FailureUpdate(e, 1));
            stopSelf(startId);
            return;
        }
        // The static fields are published only after the foreground start succeeds, so a failed
        // start leaves activeRecordingId null.
        activeRecordingId = id;
        instance = this;
        recordingStore.updateRecording(this, id, new ThrowableFilter(29));
        this.lastStartId = startId;
        this.currentJob = job;
        this.networkAllowed = isNetworkAllowed();
        // The stop flag and reason are reset before the tick and the worker task start, so a stop
        // left over from a previous job does not end this one.
        this.stopRequested.set(false);
        this.stopReason = "";
        sendEvent("WILL_START", job, null);
        PowerManager.WakeLock newWakeLock = ((PowerManager) getSystemService("power")).newWakeLock(1, getPackageName() + ":recording");
        // With reference counting off, the single release in onDestroy frees the lock no matter
        // how often it was acquired.
        newWakeLock.setReferenceCounted(false);
        // The timeout is the time left until endMs plus 10000 ms, passed to CoroutineUtils.clamp
        // with bounds of 1000 ms and 86400000 ms, which is one day.
        newWakeLock.acquire(CoroutineUtils.clamp(job.optLong("endMs") - System.currentTimeMillis() + 10000L, 1000L, 86400000L));
        this.wakeLock = newWakeLock;
        this.handler.post(this.tickRunnable);
        // The single-thread executor runs job tasks one after another, off the main thread.
        this.executor.execute(new ActionTask(this, 23, job));
    }

    public final void updateNotification(String text, JSONObject job) {
        ((NotificationManager) getSystemService("notification")).notify(103, buildNotification(text, job));
    }

    /**
     * Sleeps in slices of at most 500 ms so a stop is seen quickly. A deadline 1200 ms away sleeps
     * 500, 500 and then 200 ms, and returns at once if stopRequested is already set.
     */
    public final void sleepUntil(long deadline) throws InterruptedException {
        while (!stopRequested.get() && System.currentTimeMillis() < deadline) {
            // The delay is kept at 1 ms or more because the deadline can pass between the loop
            // test and this line.
            long delay = Math.min(500L, deadline - System.currentTimeMillis());
            if (delay < 1L) {
                delay = 1L;
            }
            Thread.sleep(delay);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // A destroy that was not requested still sends a stop to the recorder, with reason
        // "service_stopped".
        if (!this.stopRequested.get()) {
            requestStop("service_stopped");
        }
        this.handler.removeCallbacks(this.tickRunnable);
        PowerManager.WakeLock heldLock = this.wakeLock;
        if (heldLock != null && heldLock.isHeld()) {
            heldLock.release();
        }
        // A newer instance may already have published itself, and it must keep its static fields.
        if (instance == this) {
            instance = null;
            activeRecordingId = null;
        }
        // shutdown lets a running job task finish but accepts no new ones.
        this.executor.shutdown();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Taking the same lock as RecordingReceiver's cancel and save stops a start from racing a
        // store change.
        synchronized (RecordingStore.INSTANCE) {
            handleStart(intent, startId);
        }
        return 2;
    }

    @Override
    public final void onTimeout(int startId, int foregroundServiceType) {
        // The stop goes out first so the recorder winds down, and a failed record update is
        // ignored so the service still leaves the foreground and stops.
        requestStop("android_time_limit");
        String id = activeRecordingId;
        if (id != null) {
            try {
                RecordingStore.INSTANCE.updateRecording(this, id, new ToStringFunction(0));
            } catch (Throwable ignored) {
            }
        }
        stopForeground(1);
        stopSelf();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets any throwable escape without being declared. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees that the path ends.
        throw (T) thrown;
    }
}
