/*
 * Drives the recording receiver through broadcasts and checks three things: its replies, the exact
 * alarms it leaves in AlarmManager, and the encrypted store file on disk. Each test installs the
 * in-memory "AndroidKeyStore" provider first, so the store can create and find its key, and
 * removes the provider afterwards. send() broadcasts one action, runs the main looper, and returns
 * the newest RECORDING_RESULT broadcast. Job times are hour offsets from the moment captured in
 * setUp, so expected alarm times can be written as plain sums.
 */
package com.dorromex.dorromex.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.security.keystore.InMemoryKeyStore;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

/**
 * Save, list and cancel through RecordingReceiver, with the encrypted store working on the
 * in-memory "AndroidKeyStore" stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public final class RecordingStoreJobsTest {
    /**
     * One hour in milliseconds. job() multiplies fractional hour offsets by it, so 1.5 becomes
     * 5_400_000.
     */
    private static final long HOUR = 3_600_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured once per test in setUp. Every job time and expected alarm time is an offset from
     * it, so the time the test takes does not shift the assertions.
     */
    private long now;

    @Before
    public void setUp() {
        // Must come before any broadcast, because the store encrypts through the "AndroidKeyStore"
        // provider, which Robolectric does not supply.
        InMemoryKeyStore.install();
        // Lets the receiver set exact alarms, which the alarm assertions below expect.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        now = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        // The Security provider list is JVM-wide and outlives the test, so the provider is taken
        // out here; the next setUp installs a fresh one.
        java.security.Security.removeProvider("AndroidKeyStore");
    }

    /**
     * Extras come as name, value pairs, so an odd count runs past the end of the array on extras[i
     * + 1].
     */
    private Intent send(String action, String... extras) {
        Intent intent = new Intent("com.dorromex.dorromex." + action).setPackage(app.getPackageName()).putExtra("requestId", action);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(intent);
        // Runs the receiver's queued work so its reply broadcast exists before it is read.
        ShadowLooper.idleMainLooper();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The newest broadcast is taken as the reply. If the receiver sent nothing, or sent
        // something else, the action check fails.
        Intent result = sent.get(sent.size() - 1);
        assertEquals("com.dorromex.dorromex.RECORDING_RESULT", result.getAction());
        return result;
    }

    /**
     * Gives start and end as hour offsets from now. job("x", 1, 2) runs from now + 3_600_000 to
     * now + 7_200_000 ms.
     */
    private String job(String id, double startHours, double endHours) throws Exception {
        return new JSONObject().put("id", id).put("profileId", "p1").put("sourceId", "ch-1")
                .put("streamUrl", "http://127.0.0.1/live.m3u8")
                .put("startMs", now + (long) (startHours * HOUR)).put("endMs", now + (long) (endHours * HOUR)).toString();
    }

    /**
     * Fetches the full job list from the receiver and returns the entry with this id, or null if
     * there is none. Cancelled jobs stay in that list, which the later status checks depend on.
     */
    private JSONObject stored(String id) throws Exception {
        JSONArray jobs = new JSONArray(send("RECORDING_LIST").getStringExtra("jobs"));
        for (int i = 0; i < jobs.length(); i++) {
            if (jobs.getJSONObject(i).getString("id").equals(id)) {
                return jobs.getJSONObject(i);
            }
        }
        return null;
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /**
     * Reads the intent the alarm will deliver, checks that it is a RECORDING_START, and returns
     * the job id it carries.
     */
    private String alarmId(ScheduledAlarm alarm) {
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.dorromex.dorromex.RECORDING_START", fired.getAction());
        return fired.getStringExtra("id");
    }

    @Test
    public void saveStoresTheJobEncryptedAndSetsItsAlarmAndListRepliesWithIt() throws Exception {
        Intent saved = send("RECORDING_SAVE", "job", job("job-1", 1, 2));
        assertNull(saved.getStringExtra("error"));
        JSONObject reply = new JSONObject(saved.getStringExtra("job"));
        assertEquals("scheduled", reply.getString("status"));
        assertEquals(0L, reply.getLong("authGeneration"));

        // One exact alarm, 30 s before the start, that brings RECORDING_START for this job.
        assertEquals(1, alarms().size());
        // The job starts at now + 3_600_000, so the alarm is due at now + 3_600_000 − 30_000 = now
        // + 3_570_000.
        assertEquals(now + HOUR - 30_000, alarms().get(0).getTriggerAtMs());
        assertEquals("job-1", alarmId(alarms().get(0)));

        File file = new File(app.getNoBackupFilesDir(), "recordings.enc");
        // ISO-8859-1 maps each byte to one char, so this finds the id if it was written anywhere
        // in plain text.
        assertFalse(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("job-1"));
        assertEquals(1, new JSONArray(send("RECORDING_LIST").getStringExtra("jobs")).length());
        // The listed job keeps the createdMs from the save reply, so listing does not stamp it
        // again.
        assertEquals(reply.getLong("createdMs"), stored("job-1").getLong("createdMs"));

        // A job that ends before it starts is refused and not stored.
        assertEquals("recording_operation_failed", send("RECORDING_SAVE", "job", job("job-2", 2, 1)).getStringExtra("error"));
        assertNull(stored("job-2"));
    }

    @Test
    public void overlappingSaveConflictsUnlessItReplacesTheStoredJob() throws Exception {
        send("RECORDING_SAVE", "job", job("job-1", 1, 2));

        // The span 1.5–2.5 h overlaps job-1's span of 1–2 h, so the save is refused. The reply
        // names job-1 both in the conflicts array and as conflictingJob.
        Intent conflict = send("RECORDING_SAVE", "job", job("job-2", 1.5, 2.5));
        assertEquals("conflict", conflict.getStringExtra("error"));
        assertEquals("job-1", new JSONArray(conflict.getStringExtra("conflicts")).getJSONObject(0).getString("id"));
        assertEquals("job-1", new JSONObject(conflict.getStringExtra("conflictingJob")).getString("id"));
        assertNull(stored("job-2"));
        // The refused save left no alarm of its own.
        assertEquals(1, alarms().size());

        // Naming the stored job as replaced cancels it and its alarm; the new job is scheduled.
        assertNull(send("RECORDING_SAVE", "job", job("job-2", 1.5, 2.5), "replaceId", "job-1").getStringExtra("error"));
        assertEquals("cancelled", stored("job-1").getString("status"));
        assertEquals("replaced", stored("job-1").getString("reason"));
        assertEquals("scheduled", stored("job-2").getString("status"));

        // A job that starts exactly when job-2 ends does not overlap it.
        assertNull(send("RECORDING_SAVE", "job", job("job-3", 2.5, 3)).getStringExtra("error"));
        // Two alarms remain: job-1's was removed when job-2 replaced it.
        assertEquals(2, alarms().size());
        assertEquals("job-2", alarmId(alarms().get(0)));
        assertEquals("job-3", alarmId(alarms().get(1)));
    }

    @Test
    public void cancelOfAScheduledJobRemovesItsAlarmAndMarksItCancelled() throws Exception {
        send("RECORDING_SAVE", "job", job("job-1", 1, 2));
        assertEquals(1, alarms().size());

        assertNull(send("RECORDING_CANCEL", "id", "job-1").getStringExtra("error"));
        // Cancelling removes the alarm but keeps the job in the list, with status cancelled.
        assertEquals(0, alarms().size());
        assertEquals("cancelled", stored("job-1").getString("status"));
    }
}
