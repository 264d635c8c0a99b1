/*
 * Coordinates recording control and implements several callback interfaces that mostly return
 * fixed answers. Static methods decide whether a stored recording may reserve its source, and stop
 * a recording either through the running RecordingService or by updating its stored record.
 * RecordingStore's lock is taken before SourceIndex's lock when both are held. The instance
 * methods copy bytes, format a preference summary, serialize lists, read package signatures and
 * record boot time once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.recording.RecordingService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

import org.json.JSONObject;

public class RecordingCoordinator implements mk, j42, es1, lm1, r52, ka1, iu2 {
    public static RecordingCoordinator instance;

    // Reserves the source for a recording that was created less than 30 s ago and is still waiting to start;
    // the reservation is held for at most 30 s.
    public static boolean reserveRecording(final Context context, final String recordingId, final String sourceId, final long holdMs) {
        boolean reserved;
        RecordingStore recordingStore = RecordingStore.INSTANCE;
        // Every check and the reservation happen under the store's lock, with SourceIndex locked
        // inside it, so this lock order must be kept wherever both are taken.
        synchronized (recordingStore) {
            final JSONObject recording = recordingStore.findRecording(context, recordingId);
            reserved = false;
            boolean sameSource = true;
            if (recording != null) {
                final long currentTimeMillis = System.currentTimeMillis();
                if (!w21.b(recording.optString("sourceId"), sourceId)) {
                    sameSource = false;
                }
                // All must hold: no bytes recorded yet, status scheduled or waiting, the stored
                // auth generation equal to the current one (a missing value reads as -1), and now
                // inside [startMs, endMs).
                if (sameSource && recording.optLong("bytes") <= 0 && ArrayUtils.asList(new String[]{"scheduled", "waiting"}).contains(recording.optString("status")) && recording.optLong("authGeneration", -1L) == RecordingStore.getAuthGeneration(context) && recording.optLong("startMs") <= currentTimeMillis && recording.optLong("endMs") > currentTimeMillis) {
                    final long ageMs = currentTimeMillis - recording.optLong("createdMs");
                    // A createdMs in the future gives a negative age and is refused, as is a
                    // non-positive hold.
                    if (0 <= ageMs && ageMs < 30000L && holdMs > 0) {
                        final SourceIndex sourceIndex = RecordingService.sourceIndex;
                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                        synchronized (sourceIndex) {
                            if (holdMs > 0 && !StringUtils.isBlank(recordingId) && !StringUtils.isBlank(sourceId)) {
                                // Expiry uses the elapsedRealtime clock, so wall-clock changes do
                                // not move it; holdMs 45000 at elapsed 1000 gives expiry 31000.
                                // putIfAbsent keeps an existing reservation for this id, yet the
                                // method still returns true.
                                sourceIndex.reservations.putIfAbsent(recordingId, new Reservation(sourceId, elapsedRealtime + ((holdMs > 30000L) ? 30000L : holdMs)));
                            }
                        }
                        reserved = true;
                    }
                }
            }
        }
        return reserved;
    }

    public static void stopRecordingWithStatus(final Context context, final String recordingId, final String status) {
        final RecordingService service = RecordingService.instance;
        // With no running service, or one busy with a different recording, the stored record is
        // updated instead of stopping anything.
        if (service == null || !w21.b(RecordingService.activeRecordingId, recordingId)) {
            RecordingStore.INSTANCE.updateRecording(context, recordingId, new Listener2(status, 9));
            return;
        }
        service.requestStop(status);
    }

    public static void stopRecording(final Context context, final String recordingId) {
        stopRecordingWithStatus(context, recordingId, "stopped");
    }

    public static void onAccessRemoved(final String sourceId, final String profileId) {
        final RecordingService service = RecordingService.instance;
        if (service != null) {
            final JSONObject activeRecording = service.currentJob;
            // A null sourceId or profileId matches any value, so passing both null stops whatever
            // job is current.
            if (activeRecording != null && (sourceId == null || w21.b(activeRecording.optString("sourceId"), sourceId)) && (profileId == null || w21.b(activeRecording.optString("profileId"), profileId))) {
                service.requestStop("access_removed");
                return;
            }
        }
    }

    @Override
    public boolean c(final Format2 format) {
        return false;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public byte[] b(final byte[] array, final int offset, final int length) {
        // Returns a new array holding only the slice; an out-of-range offset or a negative length
        // throws.
        final byte[] copy = new byte[length];
        System.arraycopy(array, offset, copy, 0, length);
        return copy;
    }

    @Override
    public void g() {
    }

    @Override
    public void f() {
    }

    @Override
    public Resolver e(final Format2 format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public CharSequence a(final Preference preference) {
        CharSequence string;
        // Shows the preference text, or the not-set string when the text is null or empty.
        if (TextUtils.isEmpty(string = ((EditTextPreference) preference).getText())) {
            string = preference.getContext().getString(R.string.not_set);
        }
        return string;
    }

    @Override
    public int i(final Format2 format) {
        return 1;
    }

    @Override
    public void h(final int messageType, final Object message) {
    }

    public String serializeList(final List list) throws IOException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(list);
        objectOutputStream.flush();
        // Java serialization wrapped in default Base64, which inserts line breaks; any
        // non-Serializable element makes writeObject throw.
        final String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        return encodeToString;
    }

    public Signature[] getPackageSignatures(final PackageManager packageManager, final String packageName) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES, which fills signatures; an unknown package throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void load() {
        // The outer lock lets only one caller fetch boot time; dataLock is released during the
        // fetch and retaken to set the time and the flag together.
        synchronized (AppUtils.requestedAccessTimeLock) {
            synchronized (AppUtils.dataLock) {
                if (AppUtils.preciseTimerActive) {
                    return;
                }
            }
            final long systemTime = AppUtils.fetchBootTime();
            synchronized (AppUtils.dataLock) {
                SystemClock.elapsedRealtime();
                AppUtils.preciseTimerBootTime = systemTime;
                AppUtils.preciseTimerActive = true;
            }
        }
    }

    /**
     * Answers every channel call with a null success; the result must be a ResultWrapper or the
     * cast throws.
     */
    @Override
    public void onMethodCall(final em1 call, final MethodChannelResult2 methodChannelResult2) {
        ((ResultWrapper) methodChannelResult2).success(null);
    }
}
