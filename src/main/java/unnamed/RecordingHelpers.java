/*
 * Schedules, starts, cancels and deletes recordings whose state lives as JSON records in
 * RecordingStore, and wraps a few platform queries (network requests, audio descriptors, rounded
 * corners, job stop reasons, log session ids). createRecording validates and stores a record and
 * cancels alarms for ids the store writer collects. It then calls rescheduleRecording, which
 * re-reads the stored record under the RecordingStore.INSTANCE lock and hands it to
 * scheduleRecording. scheduleRecording either finalizes a finished recording, starts
 * RecordingService, or sets an exact alarm. That alarm's PendingIntent comes from
 * recordingStartIntent, the same builder cancelAlarm uses, so each id maps to one cancellable
 * alarm. RecordingService.activeRecordingId is read so that a running recording is left untouched.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.AudioDescriptor;
import android.media.MediaFormat;
import android.media.metrics.LogSessionId;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.RoundedCorner;

import androidx.work.impl.background.systemjob.SystemJobService;

import com.dorromex.dorromex.recording.RecordingReceiver;
import com.dorromex.dorromex.recording.RecordingService;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RecordingHelpers {
    /**
     * Schedules from the stored copy found by the record's id, not from the object passed in, and
     * does nothing if no stored record exists. Holding the store monitor keeps this from
     * interleaving with deleteRecording, which locks the same object.
     */
    public static void rescheduleRecording(Context context, JSONObject jSONObject, boolean z) {
        try {
            context.getClass();
            jSONObject.getClass();
            RecordingStore recordingStore = RecordingStore.INSTANCE;
            synchronized (recordingStore) {
                String string = jSONObject.getString("id");
                string.getClass();
                JSONObject jSONObjectFindRecording = recordingStore.findRecording(context, string);
                if (jSONObjectFindRecording != null) {
                    scheduleRecording(context, jSONObjectFindRecording, z);
                }
            }
        } catch (Throwable t) {
            // Any failure, including a checked JSONException for a missing "id", leaves this
            // method unwrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Cases are checked in this order: running recording, inactive status, end passed, blocked,
     * start passed, exact-alarm permission, then setting the alarm. The first case that applies
     * returns. The flag z lets a recording whose start has passed be started at once rather than
     * given an alarm.
     */
    public static void scheduleRecording(Context context, JSONObject jSONObject, boolean z) throws JSONException {
        String string = jSONObject.getString("id");
        String str = RecordingService.activeRecordingId;
        if (Intrinsics.areEqual(RecordingService.activeRecordingId, string)) {
            return;
        }
        RecordingStore recordingStore = RecordingStore.INSTANCE;
        // A status outside ACTIVE_STATUSES, or one already "recording", needs no alarm, so any
        // pending alarm is cleared.
        if (!RecordingStore.ACTIVE_STATUSES.contains(jSONObject.optString("status")) || Intrinsics.areEqual(jSONObject.optString("status"), "recording")) {
            string.getClass();
            cancelAlarm(context, string);
            return;
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The window is over, so the recorder writes a manifest and is kept only if it has segment
        // data. A throw becomes a ResponseFailure, which the next step turns into null. The store
        // record is then updated through IndexedConsumer with the recorder or null.
        if (jSONObject.optLong("endMs") <= jCurrentTimeMillis) {
            Object result;
            try {
                string.getClass();
                File recordingFile = RecordingStore.getRecordingFile(context, string);
                HlsRecorder recorder = new HlsRecorder(recordingFile, jSONObject, new SwitchProvider(11), new IndexedCallback(6));
                result = recorder;
                recorder.writeManifest();
                if (!recorder.hasSegmentData()) {
                    result = null;
                }
            } catch (Throwable e) {
                result = new ResponseFailure(e);
            }
            HlsRecorder hlsRecorder = (HlsRecorder) (!(result instanceof ResponseFailure) ? result : null);
            string.getClass();
            recordingStore.updateRecording(context, string, new IndexedConsumer(9, hlsRecorder));
            cancelAlarm(context, string);
            return;
        }
        // A block for any other reason stays as it is. A block for exact_alarm_permission falls
        // through, so it can be retried once the permission is granted.
        if (Intrinsics.areEqual(jSONObject.optString("status"), "blocked") && !Intrinsics.areEqual(jSONObject.optString("reason"), "exact_alarm_permission")) {
            return;
        }
        // With z false, a past start is not started here; it instead gets an alarm at the earliest
        // allowed time below.
        if (jSONObject.optLong("startMs") <= jCurrentTimeMillis && z) {
            string.getClass();
            startRecordingService(context, string);
            return;
        }
        // Without exact-alarm permission, the record is updated via ThrowableFilter(24) and no
        // alarm is set.
        if (!canScheduleExact(context)) {
            string.getClass();
            recordingStore.updateRecording(context, string, new ThrowableFilter(24));
            return;
        }
        string.getClass();
        // The record is updated before the alarm call. If the platform throws SecurityException,
        // it is updated again via ThrowableFilter(26).
        recordingStore.updateRecording(context, string, new ThrowableFilter(25));
        try {
            // The trigger time is max(now + 1000, startMs - 30000). With now 1,000,000 and startMs
            // 1,100,000, it fires at 1,070,000, 30 s early. With startMs 1,020,000, the result
            // 990,000 is raised to 1,001,000.
            Object systemService = context.getSystemService("alarm");
            systemService.getClass();
            ((AlarmManager) systemService).setExactAndAllowWhileIdle(0, Math.max(jCurrentTimeMillis + 1000, jSONObject.optLong("startMs") - 30000), recordingStartIntent(context, string));
        } catch (SecurityException unused) {
            recordingStore.updateRecording(context, string, new ThrowableFilter(26));
        }
    }

    /**
     * Cancels by building the same PendingIntent used for scheduling. The data URI carries the id,
     * which keeps one recording's alarm from cancelling another's.
     */
    public static void cancelAlarm(Context context, String str) {
        context.getClass();
        str.getClass();
        Object systemService = context.getSystemService("alarm");
        systemService.getClass();
        ((AlarmManager) systemService).cancel(recordingStartIntent(context, str));
    }

    /**
     * Returns the request's capability array; getClass() turns a null result into a
     * NullPointerException.
     */
    public static int[] networkCapabilities(NetworkRequest networkRequest) {
        int[] capabilities = networkRequest.getCapabilities();
        capabilities.getClass();
        return capabilities;
    }

    /**
     * Refuses with "recording_active" while this id is running. Otherwise it cancels the id's
     * alarm, deletes its files and updates the record via ThrowableFilter(21), all under the store
     * monitor.
     */
    public static void deleteRecording(Context context, String str) {
        context.getClass();
        synchronized (RecordingStore.INSTANCE) {
            String str2 = RecordingService.activeRecordingId;
            if (Intrinsics.areEqual(RecordingService.activeRecordingId, str)) {
                throw new IllegalStateException("recording_active");
            }
            cancelAlarm(context, str);
            File recordingFile = RecordingStore.getRecordingFile(context, str);
            if (recordingFile.exists()) {
                ThrowableSequence throwableSequence = new ThrowableSequence(recordingFile);
                FileSequenceIterator iterator = new FileSequenceIterator(throwableSequence);
                // Every file is attempted; any file left behind marks the whole deletion as failed
                boolean deleted = true;
                while (iterator.hasNext()) {
                    File file = (File) iterator.next();
                    // A file counts as removed if delete() succeeded or the file no longer exists;
                    // the loop keeps going after a failure.
                    deleted = (file.delete() || !file.exists()) && deleted;
                }
                // Throws "delete_failed" before the store update, so the record is left as it was.
                if (!deleted) {
                    throw new IllegalStateException("delete_failed");
                }
            }
            RecordingStore.INSTANCE.updateRecording(context, str, new ThrowableFilter(21));
        }
    }

    /**
     * Any RuntimeException from looking up TelephonyManager, registering the adapter or
     * unregistering it is reported as fail(5) instead of being thrown.
     */
    public static void registerPhoneStateCallback(Context context, PhoneStateRegistration phoneStateRegistration) {
        try {
            Object systemService = context.getSystemService("phone");
            systemService.getClass();
            TelephonyManager telephonyManager = (TelephonyManager) systemService;
            TelephonyCallbackAdapter telephonyCallbackAdapter = new TelephonyCallbackAdapter(phoneStateRegistration);
            telephonyManager.registerTelephonyCallback(phoneStateRegistration.executor, telephonyCallbackAdapter);
            telephonyManager.unregisterTelephonyCallback(telephonyCallbackAdapter);
        } catch (RuntimeException unused) {
            phoneStateRegistration.fail(5);
        }
    }

    /**
     * Returns ChannelLayouts.EMPTY below API 31 or for a null list. Otherwise it gathers a channel
     * mask from each 3-byte descriptor with standard 1, logging and skipping descriptors of other
     * lengths.
     */
    public static ChannelLayouts parseAudioChannels(List list) {
        if (Build.VERSION.SDK_INT < 31 || list == null) {
            TrackGroupIterator trackGroupIterator = ChannelLayouts.EMPTY_ITERATOR;
            return ChannelLayouts.EMPTY;
        }
        // The set is ordered by the BitCountFunction key, highest first. A TreeSet treats equal
        // keys as duplicates, so of two masks with the same key only the first added is kept.
        TreeSet treeSet = new TreeSet(Comparator.comparing(new BitCountFunction()).reversed());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            AudioDescriptor audioDescriptor = ErrorUtils.toAudioDescriptor(it.next());
            if (audioDescriptor.getStandard() == 1) {
                byte[] descriptor = audioDescriptor.getDescriptor();
                if (descriptor.length != 3) {
                    MediaTypes.warn("AudioDescriptorUtil", "Invalid SAD length: " + descriptor.length);
                } else {
                    byte b = descriptor[0];
                    // Example: a first byte of 0x0F gives (0x0F & 7) + 1 = 8 as the count, and
                    // (0x0F >> 3) & 0xF = 1 passes the check below.
                    int i = (b & 7) + 1;
                    if ((b >> 3 & 0xf) == 1) {
                        treeSet.add(ArrayUtil.channelMaskForCount(i));
                    }
                }
            }
        }
        return ChannelLayouts.of(treeSet);
    }

    /**
     * Returns null below API 31, when the display reports no corner, or for a position outside 0
     * to 3; an out-of-range position also goes to Checks.reject.
     */
    public static RoundedCornerInfo roundedCornerInfo(Display display, int i) {
        RoundedCorner roundedCorner;
        RoundedCornerInfo roundedCornerInfo;
        if (Build.VERSION.SDK_INT < 31 || (roundedCorner = display.getRoundedCorner(i)) == null) {
            return null;
        }
        int position = roundedCorner.getPosition();
        if (position == 0) {
            position = 0;
        } else if (position == 1) {
            position = 1;
        } else if (position == 2) {
            position = 2;
        } else if (position != 3) {
            Checks.reject(Logs.formatMessage(position, "Invalid position: "));
            roundedCornerInfo = null;
            return roundedCornerInfo;
        }
        int radius = roundedCorner.getRadius();
        Point center = roundedCorner.getCenter();
        roundedCornerInfo = new RoundedCornerInfo(position, radius, center);
        return roundedCornerInfo;
    }

    /**
     * Passes 0 through 15 unchanged and maps any other value to -512.
     */
    public static int sanitizeStopReason(JobParameters jobParameters) {
        int stopReason = jobParameters.getStopReason();
        switch (stopReason) {
            case 0:
            case 1:
            case 2:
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
            case 13:
            case 14:
            case 15:
                return stopReason;
            default:
                return -512;
        }
    }

    /**
     * Request code 0 is shared by every recording. What tells alarms apart is the data URI ending
     * in the id, since PendingIntent matching compares action, data and component but not extras.
     */
    public static PendingIntent recordingStartIntent(Context context, String str) {
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, (Class<?>) RecordingReceiver.class).setAction("com.dorromex.dorromex.RECORDING_START").setData(Uri.parse("dorromex-recording://start/" + str)).putExtra("id", str), 201326592);
        broadcast.getClass();
        return broadcast;
    }

    /**
     * Below API 31 this returns true without asking AlarmManager.
     */
    public static boolean canScheduleExact(Context context) {
        context.getClass();
        if (Build.VERSION.SDK_INT >= 31) {
            Object systemService = context.getSystemService("alarm");
            systemService.getClass();
            if (!((AlarmManager) systemService).canScheduleExactAlarms()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mutates the passed JSON: it drops playerReleasedSourceId and playerReleasedAtMs, sets
     * createdMs when absent, and sets status and authGeneration. Checks run in this order:
     * interval, profileId, sourceId, URL scheme, auth generation. Each failure calls Checks.reject
     * or rejectSession and returns null.
     */
    public static JSONObject createRecording(Context context, JSONObject jSONObject, String str, List list, boolean z) {
        try {
            String string = jSONObject.getString("id");
            Object objRemove = jSONObject.remove("playerReleasedSourceId");
            String str2 = objRemove instanceof String ? (String) objRemove : null;
            Object objRemove2 = jSONObject.remove("playerReleasedAtMs");
            Number number = objRemove2 instanceof Number ? (Number) objRemove2 : null;
            Long lValueOf = number != null ? Long.valueOf(number.longValue()) : null;
            RecordingStore recordingStore = RecordingStore.INSTANCE;
            string.getClass();
            RecordingStore.getRecordingFile(context, string);
            // optLong yields 0 for a missing key, so a record with neither time fails as
            // invalid_interval.
            if (jSONObject.optLong("endMs") <= jSONObject.optLong("startMs")) {
                Checks.reject("invalid_interval");
                return null;
            }
            String strOptString = jSONObject.optString("profileId");
            strOptString.getClass();
            if (StringUtils.isBlank(strOptString)) {
                Checks.reject("missing_owner");
                return null;
            }
            String strOptString2 = jSONObject.optString("sourceId");
            strOptString2.getClass();
            if (StringUtils.isBlank(strOptString2)) {
                Checks.reject("missing_owner");
                return null;
            }
            // Only http or https pass. Uri.getScheme() is null for a URL without a scheme, which
            // falls through to invalid_url.
            if (CollectionUtil.contains(SetUtils.asList(new String[]{"http", "https"}), Uri.parse(jSONObject.optString("streamUrl")).getScheme())) {
                StateHolder stateHolder = new StateHolder();
                stateHolder.value = jSONObject.optString("status", "scheduled");
                // A missing authGeneration passes and is stamped with the current one; a present
                // value must match exactly.
                if (jSONObject.has("authGeneration") && jSONObject.optLong("authGeneration", -1L) != RecordingStore.getAuthGeneration(context)) {
                    Checks.rejectSession("stale_session");
                    return null;
                }
                if (!jSONObject.has("createdMs")) {
                    jSONObject.put("createdMs", System.currentTimeMillis());
                }
                jSONObject.put("status", stateHolder.value);
                jSONObject.put("authGeneration", RecordingStore.getAuthGeneration(context));
                // Takes the ids from list plus those parsed from str, drops this recording's own
                // id, and deduplicates them for the store writer. The writer fills linkedHashSet
                // with ids whose alarms are cancelled after the write.
                List listPlus = CollectionUtil.plus(list, str != null ? MediaTypes.fromString(str) : EmptyList.INSTANCE);
                ArrayList arrayList = new ArrayList();
                for (Object obj : listPlus) {
                    if (!Intrinsics.areEqual((String) obj, string)) {
                        arrayList.add(obj);
                    }
                }
                Set set = CollectionUtil.toSet(arrayList);
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                recordingStore.writeStore(context, "recordings.enc", new RecordingSessionValidator(z, jSONObject, context, stateHolder, string, set, linkedHashSet));
                Iterator it = linkedHashSet.iterator();
                while (it.hasNext()) {
                    cancelAlarm(context, (String) it.next());
                }
                // A player released from the same source under 30 s ago gets a reservation for the
                // rest of that window; for example, a release 12,000 ms ago reserves 18,000 ms.
                // This step is skipped when z is set.
                if (!z && Intrinsics.areEqual(str2, jSONObject.optString("sourceId")) && lValueOf != null) {
                    long jCurrentTimeMillis = System.currentTimeMillis() - lValueOf.longValue();
                    if (0 <= jCurrentTimeMillis && jCurrentTimeMillis < 30000) {
                        String str3 = RecordingService.activeRecordingId;
                        RecordingCoordinator.reserveRecording(context, string, str2, 30000 - jCurrentTimeMillis);
                    }
                }
                // Scheduled with z true, so a start time already past launches the service at
                // once. The returned record is the stored copy when found, else the input.
                rescheduleRecording(context, jSONObject, true);
                JSONObject jSONObjectFindRecording = RecordingStore.INSTANCE.findRecording(context, string);
                return jSONObjectFindRecording == null ? jSONObject : jSONObjectFindRecording;
            }
            Checks.reject("invalid_url");
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void disableAuthRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    /**
     * Skips the no-session value; otherwise it writes the id string under the MediaFormat key
     * "log-session-id".
     */
    public static void setLogSessionId(MediaFormatHolder mediaFormatHolder, LoadRequest loadRequest) {
        LogSessionId logSessionIdLogSessionId = loadRequest.logSessionId();
        if (logSessionIdLogSessionId.equals(PlaybackErrorFilter.noLogSessionId())) {
            return;
        }
        ((MediaFormat) mediaFormatHolder.format).setString("log-session-id", logSessionIdLogSessionId.getStringId());
    }

    /**
     * API 26 and newer use startForegroundService. A RuntimeException from starting is recorded
     * through StartFailureCallback rather than thrown.
     */
    public static void startRecordingService(Context context, String str) {
        context.getClass();
        try {
            Intent intentPutExtra = new Intent(context, (Class<?>) RecordingService.class).putExtra("id", str);
            intentPutExtra.getClass();
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intentPutExtra);
            } else {
                context.startService(intentPutExtra);
            }
        } catch (RuntimeException e) {
            RecordingStore.INSTANCE.updateRecording(context, str, new StartFailureCallback(e, 0));
        }
    }

    /**
     * Same null check as networkCapabilities, applied to transport types.
     */
    public static int[] networkTransportTypes(NetworkRequest networkRequest) {
        int[] transportTypes = networkRequest.getTransportTypes();
        transportTypes.getClass();
        return transportTypes;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t), so that path is seen as ending.
        throw (T) thrown;
    }
}
