/*
 * Drives the live player's record flow under Robolectric: the player's menu opens a record dialog
 * whose choice becomes a saved recording, answered back to the recording controller. A loopback
 * server answers the source's account query at /player_api.php and counts the hits, while setUp
 * installs an in-memory keystore, allows exact alarms and grants notification permission. Each
 * test starts the player through PlayerTestSetup.startLivePlayer with Pro status, credentials and
 * a single channel, opens the dialog from the menu's last entry, and asserts on stored recordings,
 * started services, broadcasts, toasts and the controller's pending id and requests.
 */
package com.dorromex.dorromex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.security.keystore.InMemoryKeyStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.recording.RecordingService;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.RecordingPlayerController;
import unnamed.RecordingStore;

/** The record dialog of the live player's menu: account check, dialog, RECORDING_SAVE and its answer. */
@RunWith(RobolectricTestRunner.class)
public final class RecordFromPlayerTest {
    /**
     * One minute in milliseconds, for programme ends and expected end times.
     */
    private static final long MINUTE = 60_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts account queries, so a test can tell whether the player asked the account at all.
     */
    private final AtomicInteger accountHits = new AtomicInteger();
    private HttpServer server;
    /**
     * Default answer: 2 connections allowed and none active, which leaves room to watch and record
     * together.
     */
    private String accountInfo = "{\"user_info\":{\"max_connections\":\"2\",\"active_cons\":\"0\"}}";
    private NativePlayerActivity activity;
    private RecordingPlayerController controller;

    @Before
    public void setUp() throws Exception {
        // Keystore, exact alarms and notification permission are set before each test; teardown
        // removes the keystore provider again.
        InMemoryKeyStore.install();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each account query gets accountInfo whatever its parameters.
        server.createContext("/player_api.php", exchange -> {
            accountHits.incrementAndGet();
            byte[] body = accountInfo.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Removes the provider so the next test's install starts from nothing.
        java.security.Security.removeProvider("AndroidKeyStore");
    }

    /**
     * The live player as LiveTvHandler starts it, on channel two of source "src" whose account this server answers,
     * with its programme ending then (none for 0).
     */
    private void startPlayer(boolean pro, long epgEndMs) throws Exception {
        // Credentials keyed by source id, pointing at this server with user u and password p.
        String credentials = new JSONObject().put("src", new JSONObject().put("host", "http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .put("username", "u").put("password", "p")).toString();
        // With epgEndMs 0 the programme value is null, and put with null leaves the key out, so
        // the channel has no programme; the dialog then counts minutes from now.
        JSONObject two = new JSONObject().put("id", "two").put("name", "TWO").put("streamUrl", PlayerTestSetup.URL + "two.m3u8").put("sourceId", "src")
                .put("currentProgram", epgEndMs == 0 ? null : new JSONObject().put("title", "News").put("endMs", epgEndMs));
        // This channelsJson replaces the three default channels, so the list holds only TWO; false
        // gives no guide ids.
        activity = PlayerTestSetup.startLivePlayer(new Intent().putExtra("isPro", pro).putExtra("profileId", "p1")
                .putExtra("xtreamCredentialsJson", credentials).putExtra("channelsJson", new JSONArray().put(two).toString()), false);
        controller = activity.recordingController;
    }

    /** Chooses Record in the player's menu, waits for the dialog. */
    private ViewGroup openDialog() throws Exception {
        // Remembered so a dialog left from an earlier start is not mistaken for a new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.sleepTimerButton.performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Record is the menu's last entry.
        shadowOf(menu).clickOnItem(shadowOf(menu).getItems().length - 1);
        // Up to 250 rounds of 20 ms, about 5 s, until a new dialog or any toast appears; the sleep
        // lets background work finish between rounds.
        for (int i = 0; i < 250 && ShadowAlertDialog.getLatestAlertDialog() == menu && ShadowToast.shownToastCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when the latest dialog is still the menu or the earlier one, meaning no record
        // dialog opened.
        return dialog == menu || dialog == before ? null : (ViewGroup) shadowOf(dialog).getView();
    }

    /**
     * Depth-first: returns the first view of the type, and when text is given, whose text equals
     * it; the text is read through a Button cast, so text is only passed for Button types.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child) && (text == null || text.equals(((Button) child).getText().toString()))) {
                return type.cast(child);
            }
            // Searches a child group before moving on to later siblings.
            T inner = child instanceof ViewGroup ? find((ViewGroup) child, type, text) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private Button button(ViewGroup content, int label) {
        return find(content, Button.class, activity.getString(label));
    }

    @Test
    public void recordChoiceBecomesAStoredStartedRecordingAndTheAnswerReachesTheController() throws Exception {
        // The programme ends 30 minutes ahead, so the dialog treats the channel as live.
        long epgEnd = System.currentTimeMillis() + 30 * MINUTE;
        startPlayer(true, epgEnd);
        ViewGroup content = openDialog();
        assertNotNull(content);
        // A live programme: "after" is checked and the field holds the default 2 minutes.
        assertEquals("2", find(content, EditText.class, null).getText().toString());
        assertTrue(find(content, RadioButton.class, activity.getString(R.string.recording_player_after)).isChecked());

        button(content, R.string.recording_player_record).performClick();
        ShadowLooper.idleMainLooper();
        // The save's answer has already cleared the controller's queue and pending id.
        assertTrue(controller.pendingRequests.isEmpty());
        assertNull(controller.pendingId);

        List<JSONObject> stored = RecordingStore.INSTANCE.readStore(app, "recordings.enc");
        assertEquals(1, stored.size());
        assertEquals("src", stored.get(0).getString("sourceId"));
        assertEquals("TWO", stored.get(0).getString("title"));
        // The end is the programme's end plus the 2 after-minutes.
        assertEquals(epgEnd + 2 * MINUTE, stored.get(0).getLong("endMs"));
        assertEquals(2, stored.get(0).getInt("afterMinutes"));
        // The start is now, so the recording service is started for it at once.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RecordingService.class.getName(), started.getComponent().getClassName());
        assertEquals(stored.get(0).getString("id"), started.getStringExtra("id"));

        // The answer came, so the 15 s timeout later shows nothing.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        // No failure toast: the answer cancelled the timeout.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void invalidMinutesAndAnEndInThePastAreRefusedInTheDialog() throws Exception {
        // Live, ending in 10 minutes: minutes count from the programme's end, before or after it.
        startPlayer(true, System.currentTimeMillis() + 10 * MINUTE);
        ViewGroup content = openDialog();
        EditText minutes = find(content, EditText.class, null);
        find(content, RadioButton.class, activity.getString(R.string.recording_player_before)).setChecked(true);
        // Empty, non-numeric, above 1440, negative, and 30 before an end only 10 minutes away are
        // each refused with the same error; the value labels a failing assert.
        for (String value : new String[]{"", "abc", "1441", "-5", "30"}) {
            // Cleared each round so an earlier error cannot satisfy the check.
            minutes.setError(null);
            minutes.setText(value);
            button(content, R.string.recording_player_record).performClick();
            assertEquals(value, activity.getString(R.string.recording_player_invalid), String.valueOf(minutes.getError()));
        }
        assertTrue(controller.pendingRequests.isEmpty());
        // Five minutes before an end ten minutes away still lies ahead.
        minutes.setText("5");
        button(content, R.string.recording_player_record).performClick();
        // The valid choice is queued as a pending request.
        assertEquals(1, controller.pendingRequests.size());

        // Not live: minutes count from now and must be 1 to 1440.
        startPlayer(true, 0);
        content = openDialog();
        minutes = find(content, EditText.class, null);
        // Without a programme the field defaults to 60 minutes.
        assertEquals("60", minutes.getText().toString());
        for (String value : new String[]{"0", "1441"}) {
            minutes.setText(value);
            button(content, R.string.recording_player_record).performClick();
            assertEquals(value, activity.getString(R.string.recording_player_invalid), String.valueOf(minutes.getError()));
        }
        assertTrue(controller.pendingRequests.isEmpty());
    }

    @Test
    public void accountChecksDecideWhatTheDialogOffers() throws Exception {
        // Without Pro the player refuses at once, without asking the account.
        startPlayer(false, 0);
        // No dialog opens, so openDialog returns null.
        assertNull(openDialog());
        assertEquals(activity.getString(R.string.recording_player_pro), ShadowToast.getTextOfLatestToast());
        assertEquals(0, accountHits.get());

        // Every connection in use: the dialog offers only to record instead of watching.
        accountInfo = "{\"user_info\":{\"max_connections\":\"2\",\"active_cons\":\"2\"}}";
        // Cleared because openDialog's wait stops at once while any toast has been counted.
        ShadowToast.reset();
        startPlayer(true, 0);
        ViewGroup content = openDialog();
        // Exactly one account query for this start.
        assertEquals(1, accountHits.get());
        // With both connections in use the dialog has no Record button, only Exit.
        assertNull(button(content, R.string.recording_player_record));
        assertNotNull(button(content, R.string.recording_player_exit));
    }

    private Intent notice(String action, String jobId) {
        // Limited to the app's package, with job id, source "src" and a title.
        Intent intent = new Intent("com.dorromex.dorromex." + action).setPackage(app.getPackageName())
                .putExtra("jobId", jobId).putExtra("sourceId", "src").putExtra("title", "Film");
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        // The last broadcast sent after handling, which can be the player's own reply rather than
        // this notice.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void startNoticesReleaseThePlayerForItsOwnJobAndWarnOfOthersOnTheSameSource() throws Exception {
        // Another job on the watched source: a notice offering to cancel it, then closed when it starts.
        startPlayer(true, 0);
        // A job other than the player's own, on the watched source, raises the upcoming notice.
        notice("RECORDING_WILL_START", "other");
        AlertDialog upcoming = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.recording_player_upcoming, "Film"), shadowOf(upcoming).getMessage().toString());
        // The negative button broadcasts RECORDING_CANCEL with that job's id.
        upcoming.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(sent ->
                "com.dorromex.dorromex.RECORDING_CANCEL".equals(sent.getAction()) && "other".equals(sent.getStringExtra("id"))));
        // A second warning and then the start: the notice is closed.
        notice("RECORDING_WILL_START", "other");
        notice("RECORDING_STARTING", "other");
        assertFalse(controller.dialog.isShowing());
        // No connection is left to watch: the shared use of the source ends, and playback stops with the shared-source notice.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, activity.playerManager.player.playbackState());
        assertEquals(activity.getString(R.string.recording_player_shared), ((TextView) activity.errorOverlay).getText().toString());

        // "Exit" records in place of watching: the job holds the player until it starts, then the player closes.
        button(openDialog(), R.string.recording_player_exit).performClick();
        ShadowLooper.idleMainLooper();
        String id = ((JSONObject) RecordingStore.INSTANCE.readStore(app, "recordings.enc").get(0)).getString("id");
        assertEquals(id, controller.pendingId);
        // The start of its own job makes the player broadcast RECORDING_PLAYER_RELEASED with that
        // id, finish, and clear the pending id.
        Intent release = notice("RECORDING_STARTING", id);
        assertEquals("com.dorromex.dorromex.RECORDING_PLAYER_RELEASED", release.getAction());
        assertEquals(id, release.getStringExtra("id"));
        assertTrue(activity.isFinishing());
        assertNull(controller.pendingId);
    }

    @Test
    public void aSaveWithNoAnswerFailsAfterFifteenSecondsAndGivesThePlayerBack() throws Exception {
        startPlayer(true, 0);
        ViewGroup content = openDialog();
        // The answer is lost: the controller no longer hears RECORDING_RESULT.
        activity.unregisterReceiver(controller.recordingReceiver);
        button(content, R.string.recording_player_exit).performClick();
        // At 14 s the request is still pending and no toast shows; one more second reaches the 15
        // s timeout, which clears the pending state and shows the failure toast.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertNotNull(controller.pendingId);
        assertEquals(0, ShadowToast.shownToastCount());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(controller.pendingId);
        assertTrue(controller.pendingRequests.isEmpty());
        assertEquals(activity.getString(R.string.recording_player_failed), ShadowToast.getTextOfLatestToast());
    }
}
