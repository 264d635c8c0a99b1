/*
 * Drives the app through its Dart-facing channels on a running Host and checks what the device
 * side does in response. The cases are the native player activity that gets opened and the result
 * it returns, recordings scheduled by alarm that start the recording service, and the guide worker
 * queued with WorkManager. Each test sends a method call and then either settles the host or polls
 * a bounded number of times, because these effects arrive asynchronously. Static state in
 * RecordingService, WorkManager and the security providers is reset after each test.
 */
package com.dorromex.dorromex;

import static com.dorromex.dorromex.DartSide.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import com.dorromex.dorromex.DartSide.Reply;
import com.dorromex.dorromex.player.NativePlayerActivity;
import com.dorromex.dorromex.recording.RecordingEpgWorker;
import com.dorromex.dorromex.recording.RecordingService;

import java.security.Security;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs that need the device's part: an opened player, a due alarm with its service, WorkManager. */
@RunWith(RobolectricTestRunner.class)
public final class HostedJobsTest {
    /**
     * Channel of the recordings plugin, used here for its save, list and suspend calls.
     */
    private static final String RECORDINGS = "com.dorromex.dorromex/recordings";
    /**
     * JUnit builds a new instance for each test method, so each test gets its own host.
     */
    private final Host host = Host.start(null);

    /**
     * Static fields outlive a single test, so a recording id or service instance left here would
     * be seen by the next test unless it is cleared.
     */
    @After
    public void leaveTheDevice() {
        Security.removeProvider("AndroidKeyStore");
        // Clears the delegate WorkManagerImpl hands out, so the next test does not reuse this
        // test's instance.
        WorkManagerImpl.setDelegate(null);
        RecordingService.activeRecordingId = null;
        RecordingService.instance = null;
    }

    @Test
    public void theOpenedPlayersResultAnswersStartPlayer() {
        // send returns the pending reply without waiting, because startPlayer is answered only
        // when the player closes.
        Reply start = DartSide.send(host.main().delegate.engine.executor.messenger, "dorromex/exoplayer", "startPlayer",
                args("url", "http://127.0.0.1:9/film.m3u8", "title", "Film"));
        host.settle();
        assertTrue(host.front() instanceof NativePlayerActivity);
        // The call is still open while the player is in front.
        assertFalse(start.answered);
        // Back leaves the player, and its result answers the open call with completed set to
        // false.
        host.key("BACK");
        assertEquals(host.main(), host.front());
        assertEquals(Boolean.FALSE, ((Map) start.value).get("completed"));
    }

    @Test
    public void thePlayersCloseWordClosesItAndItsErrorIsInThePersistedLog() throws Exception {
        Reply start = DartSide.send(host.main().delegate.engine.executor.messenger, "dorromex/exoplayer", "startPlayer",
                args("url", "http://127.0.0.1:9/film.m3u8", "title", "Film"));
        // Gives the player half a second to try the stream, whose load fails there and is logged
        // as a playback error.
        host.waitSeconds(0.5);
        // The player's Close word returns to MainActivity and answers start with completed set to
        // false.
        host.click("Close");
        assertEquals(host.main(), host.front());
        assertEquals(Boolean.FALSE, ((Map) start.value).get("completed"));
        List<?> logs = List.of();
        // Reads the persisted log up to 50 times, because the error entry may not be written yet
        // on the first read.
        for (int i = 0; i < 50 && logs.isEmpty(); i++) {
            logs = (List<?>) DartSide.call(host.main(), "dorromex/player_logs", "getPersistedLogs", null).value;
        }
        // The first entry must be the player's error, with level error and tag exo.
        Map<?, ?> entry = (Map<?, ?>) logs.get(0);
        assertEquals(Arrays.asList("error", "exo"), Arrays.asList(entry.get("level"), entry.get("tag")));
        assertTrue(entry.get("message").toString().startsWith("Playback error"));
    }

    @Test
    public void aSavedRecordingFallsDueAndStartsTheService() throws Exception {
        // A start two seconds away makes the alarm fall due within the polling window below.
        long now = System.currentTimeMillis();
        Map job = args("id", "j1", "profileId", "p1", "sourceId", "ch-1", "streamUrl", "http://127.0.0.1:9/live.m3u8",
                "startMs", now + 2000, "endMs", now + 60000);
        Reply saved = DartSide.call(host.main(), "com.dorromex.dorromex/recordings", "save", args("job", job));
        assertEquals("scheduled", ((Map) saved.value).get("status"));
        // Polls 50 times at 0.2 s each, ten seconds in all, for the starting broadcast of j1.
        for (int i = 0; i < 50 && !started("j1"); i++) {
            host.waitSeconds(0.2);
        }
        assertTrue(started("j1"));
    }

    @Test
    public void aRecordingThatTheTimeLimitStopsIsNotLeftRecording() throws Exception {
        long now = System.currentTimeMillis();
        // The start is 20 s away, beyond the 10 s the loop below can wait, so the time limit
        // arrives before the start time.
        Map job = args("id", "j3", "profileId", "p1", "sourceId", "ch-1", "streamUrl", "http://127.0.0.1:9/live.m3u8",
                "startMs", now + 20000, "endMs", now + 60000);
        DartSide.call(host.main(), RECORDINGS, "save", args("job", job));
        // Waits for the stored status to become recording, so the service is running and
        // RecordingService.instance, used next, has been set.
        for (int i = 0; i < 50 && !"recording".equals(stored().get("status")); i++) {
            host.waitSeconds(0.2);
        }
        // The system's foreground-service time limit, while the job waits for its start.
        RecordingService.instance.onTimeout(1, 2);
        // The timeout is stored as the job's reason, and the job leaves the recording status.
        assertEquals("android_time_limit", stored().get("reason"));
        assertNotEquals("recording", stored().get("status"));
    }

    /** The first stored recording, as the recordings plugin lists it. */
    private Map stored() throws InterruptedException {
        // list answers a list of job maps, and each test that calls this stores only one job, so
        // index 0 is that job.
        return (Map) ((List) DartSide.call(host.main(), RECORDINGS, "list", null).value).get(0);
    }

    @Test
    public void anOverlappingSaveAnswersConflictWithTheOverlapsAndIsNotStored() throws Exception {
        long now = System.currentTimeMillis();
        // Both jobs cover the same window, 5 to 10 minutes ahead, on two channels of one profile,
        // so the second overlaps the first.
        Map first = args("id", "j1", "profileId", "p1", "sourceId", "ch-1", "streamUrl", "http://127.0.0.1:9/live.m3u8",
                "startMs", now + 300000, "endMs", now + 600000);
        Map second = args("id", "j2", "profileId", "p1", "sourceId", "ch-2", "streamUrl", "http://127.0.0.1:9/live.m3u8",
                "startMs", now + 300000, "endMs", now + 600000);
        DartSide.call(host.main(), RECORDINGS, "save", args("job", first));
        Reply conflict = DartSide.call(host.main(), RECORDINGS, "save", args("job", second));
        // The refusal is an error reply whose details list the overlapping jobs, here only j1.
        assertEquals("conflict", conflict.errorCode);
        assertEquals("j1", ((Map) ((List) conflict.errorDetails).get(0)).get("id"));
        // Only the first job stays stored.
        assertEquals(1, ((List) DartSide.call(host.main(), RECORDINGS, "list", null).value).size());
    }

    @Test
    public void suspendCancelsTheSourcesUnfinishedRecordingsAndDropsTheirStream() throws Exception {
        long now = System.currentTimeMillis();
        // One to two hours ahead, so the job is still unfinished when suspend runs.
        Map job = args("id", "j2", "profileId", "p1", "sourceId", "ch-1", "streamUrl", "http://127.0.0.1:9/live.m3u8",
                "startMs", now + 3600000, "endMs", now + 7200000);
        DartSide.call(host.main(), RECORDINGS, "save", args("job", job));
        DartSide.call(host.main(), RECORDINGS, "suspend", args("sourceId", "ch-1"));
        Map stored = stored();
        // The job stays listed but is cancelled with reason access_removed, and its streamUrl is
        // cleared to null.
        assertEquals(Arrays.asList("cancelled", "access_removed", null), Arrays.asList(stored.get("status"), stored.get("reason"), stored.get("streamUrl")));
        // With the only job cancelled, its alarm is gone as well.
        assertTrue(shadowOf(host.app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    private boolean started(String jobId) {
        // Scans every broadcast the app has sent so far, so a match from earlier in the same test
        // also counts.
        for (Intent intent : shadowOf(host.app).getBroadcastIntents()) {
            if ("com.dorromex.dorromex.RECORDING_STARTING".equals(intent.getAction()) && jobId.equals(intent.getStringExtra("jobId"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void registerBackgroundEnqueuesTheGuideWorkerAsUniquePeriodicWork() throws Exception {
        // Two registrations with different handles; the second must win both in the stored
        // preference and in the queued work.
        DartSide.call(host.main(), "com.dorromex.dorromex/recordings", "registerBackground", args("handle", 41L));
        DartSide.call(host.main(), "com.dorromex.dorromex/recordings", "registerBackground", args("handle", 42L));
        // 0 is the default getLong gives back when nothing is stored.
        assertEquals(42L, host.app.getSharedPreferences("recording_settings", 0).getLong("backgroundHandle", 0));
        // Asked after both enqueues on WorkManager's serial executor: the second replaced the first.
        List<WorkInfo> work = WorkManager.getInstance(host.app).getWorkInfosForUniqueWork(RecordingEpgWorker.class.getName()).get(5, TimeUnit.SECONDS);
        // The unique work named after the worker class holds one entry, so the second enqueue
        // replaced the first instead of adding to it.
        assertEquals(1, work.size());
        WorkSpecDao specs = WorkManagerImpl.getInstance(host.app).getWorkDatabase().workSpecDao();
        // Room refuses database reads on the main thread by default, so supplyAsync runs the
        // lookup on the common pool and get waits for it.
        WorkSpec spec = CompletableFuture.supplyAsync(() -> specs.getWorkSpec(work.get(0).getId().toString())).get();
        assertEquals(RecordingEpgWorker.class.getName(), spec.workerClassName);
        // 15 × 60 × 1000 = 900000 ms, a fifteen-minute period.
        assertEquals(15 * 60 * 1000L, spec.intervalDuration);
    }
}
