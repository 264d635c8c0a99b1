/*
 * Robolectric tests that drive NativePlayerActivity through its buttons, dialogs, seek bar, touch
 * gestures and ordered broadcasts against a local HTTP server from PlayerTestSetup. Each test
 * builds the activity, uses PlayerTestSetup.await until playback settles, then acts on views and
 * advances the main looper so delayed work runs. It then checks the engine position, the playing
 * URL, view visibility or the activity's result. Every test sets the server field, either in
 * startFilm or directly, and stopServer shuts it down after each one.
 */
package com.dorromex.dorromex.player;

import static com.dorromex.dorromex.player.PlayerTestSetup.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ExoPlaybackEngine;
import unnamed.QualityVariant;

/** The player's on-screen controls, touch gestures, seek bar and the broadcasts of its session. */
@RunWith(RobolectricTestRunner.class)
public final class PlayerControlsTest {
    /**
     * The Robolectric application, used to build intents, send broadcasts and reach the package
     * manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Set only by startFilm, and it ends with a slash, so variant URLs are built as base plus a
     * file name.
     */
    private String base;

    @After
    public void stopServer() {
        // A delay of zero stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    /** An hour-long local HLS film in two qualities, opened as StartUrlHandler opens it; it plays once loaded. */
    private ActivityController<NativePlayerActivity> startFilm() throws Exception {
        server = PlayerTestSetup.serveFilm("");
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Two variants, sd on low.m3u8 and hd on high.m3u8; the quality test later picks the 720p
        // option and expects high.m3u8 to play.
        String variants = "[{\"id\":\"sd\",\"height\":\"360\",\"url\":\"" + base + "low.m3u8\"},"
                + "{\"id\":\"hd\",\"height\":\"720\",\"url\":\"" + base + "high.m3u8\"}]";
        // The intent opens the low variant with channelId sd as the current one, and sessionId s1
        // is what the session broadcasts must carry to reach this player; setup() runs the
        // activity up to resumed.
        ActivityController<NativePlayerActivity> controller = Robolectric.buildActivity(NativePlayerActivity.class,
                new Intent(app, NativePlayerActivity.class).putExtra("url", base + "low.m3u8").putExtra("title", "Film")
                        .putExtra("sessionId", "s1").putExtra("channelId", "sd").putExtra("qualityVariantsJson", variants)).setup();
        NativePlayerActivity player = controller.get();
        // Waiting for a known duration and running playback gives the seek and position checks a
        // steady starting point.
        await(() -> player.durationMs > 0 && player.playerManager.player.isPlaying());
        return controller;
    }

    /**
     * Casts without checking, so a non-group view fails with ClassCastException.
     */
    private static View child(View group, int index) {
        return ((ViewGroup) group).getChildAt(index);
    }

    /**
     * Searches depth first, children before the view itself, and returns the first RadioButton
     * whose text contains the label, or null if none does.
     */
    private static RadioButton radio(View view, String label) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RadioButton found = radio(child(view, i), label);
            if (found != null) {
                return found;
            }
        }
        return view instanceof RadioButton && ((RadioButton) view).getText().toString().contains(label) ? (RadioButton) view : null;
    }

    @Test
    public void controlsSeekPauseShowStatsSwitchFullscreenKeepThePositionAcrossQualitiesAndClose() throws Exception {
        NativePlayerActivity player = startFilm().get();
        ExoPlaybackEngine engine = player.playerManager.player;
        long start = player.currentPositionMs;
        // Index 2 jumps forward 10 s per click and index 0 jumps back 10 s: start + 20000, then
        // start + 10000.
        child(player.centerControls, 2).performClick();
        child(player.centerControls, 2).performClick();
        assertEquals(start + 20000, engine.getCurrentPosition());
        child(player.centerControls, 0).performClick();
        assertEquals(start + 10000, engine.getCurrentPosition());
        player.playPauseButton.performClick();
        assertFalse(engine.getPlayWhenReady());
        // A click on the title turns on the bitrate stats view.
        player.titleText.performClick();
        assertEquals(View.VISIBLE, player.bitrateView.getVisibility());
        player.fullscreenButton.performClick();
        assertTrue(player.fullscreenActive);
        player.fullscreenButton.performClick();
        assertFalse(player.fullscreenActive);

        // Another quality plays from its start, then goes back to the kept position.
        player.sleepTimerButton.performClick();
        // The first item of the menu this button opens leads, once the looper has run, to a second
        // dialog that holds the quality radio buttons.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        radio(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), "720p").performClick();
        // The position check allows up to 3000 ms either side of start + 10000, since the new
        // quality plays from its start before returning to the kept position.
        await(() -> (base + "high.m3u8").equals(player.currentUrl) && Math.abs(engine.getCurrentPosition() - start - 10000) < 3000);

        // Close answers the session with the position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Child 2 of the top bar closes the player, and the result intent carries lastPositionMs
        // for the session.
        child(player.topBar, 2).performClick();
        assertTrue(player.isFinishing());
        assertTrue(shadowOf(player).getResultIntent().getLongExtra("lastPositionMs", 0L) >= start + 10000);
    }

    @Test
    public void theSeekBarOfAnArchivedLiveChannelPlaysItsProgrammeFromTheCatchupTemplate() throws Exception {
        server = PlayerTestSetup.serveFilm("");
        // The programme began 30 minutes ago and runs an hour, so the bar starts at 1,800,000 ms
        // into it.
        long start = System.currentTimeMillis() - 1800_000L;
        JSONObject channel = new JSONObject().put("id", "two").put("name", "Two").put("streamUrl", PlayerTestSetup.URL + "two.m3u8")
                .put("tvArchive", true).put("catchupUrlTemplate", PlayerTestSetup.URL + "two.m3u8?s={utc}")
                .put("currentProgram", new JSONObject().put("title", "News").put("startMs", start).put("endMs", start + 3600_000L));
        NativePlayerActivity player = Robolectric.buildActivity(NativePlayerActivity.class, new Intent(app, NativePlayerActivity.class)
                .putExtra("isLive", true).putExtra("isPro", true).putExtra("channelsJson", new JSONArray().put(channel).toString())).setup().get();
        await(() -> player.playerManager.currentUrl != null);
        // The bar shows the programme half through; a key moves it back a twentieth of the hour, and 800 ms later that part plays.
        player.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // One left key moves back 3,600,000 / 20 = 180,000 ms, to 1,620,000 ms into the programme,
        // and {utc} is filled with start + 1,620,000, an epoch time in milliseconds.
        assertEquals(PlayerTestSetup.URL + "two.m3u8?s=" + (start + 1_620_000L), player.playerManager.currentUrl);
        assertTrue(player.isTimeshifting);
    }

    @Test
    public void theSeekBarOfAnArchivedLiveChannelWithoutACatchupTemplateStaysLive() throws Exception {
        server = PlayerTestSetup.serveFilm("");
        long start = System.currentTimeMillis() - 1800_000L;
        JSONObject channel = new JSONObject().put("id", "two").put("name", "Two").put("streamUrl", PlayerTestSetup.URL + "two.m3u8")
                .put("tvArchive", true).put("currentProgram", new JSONObject().put("title", "News").put("startMs", start).put("endMs", start + 3600_000L));
        NativePlayerActivity player = Robolectric.buildActivity(NativePlayerActivity.class, new Intent(app, NativePlayerActivity.class)
                .putExtra("isLive", true).putExtra("isPro", true).putExtra("channelsJson", new JSONArray().put(channel).toString())).setup().get();
        await(() -> player.playerManager.currentUrl != null);
        // Same key and delay as the test above; with no catchupUrlTemplate the URL stays on the
        // live stream and no live button is offered.
        player.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(PlayerTestSetup.URL + "two.m3u8", player.playerManager.currentUrl);
        assertFalse(player.isTimeshifting);
        assertEquals(View.GONE, player.liveButton.getVisibility());
    }

    /**
     * The event times are offset by at, so taps dispatched together look at, say, 0, 100, 200 and
     * 300 ms apart to gesture detection; each tap lasts 50 ms at 30% of the view's height.
     */
    private static void tap(View view, float x, long at) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() * 0.3f;
        view.dispatchTouchEvent(MotionEvent.obtain(now + at, now + at, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now + at, now + at + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void seekBarKeysAndDoubleTapsSeekAndASingleTapTogglesTheControls() throws Exception {
        // Declares a touchscreen before the activity is built, so the test runs with the touch
        // gesture path.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true);
        NativePlayerActivity player = startFilm().get();
        ExoPlaybackEngine engine = player.playerManager.player;
        // A key on the seek bar moves it a twentieth of the hour; the seek follows 300 ms later.
        player.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The film starts at zero here, so one twentieth of 3,600,000 ms lands the engine on
        // 180,000.
        assertEquals(180000L, engine.getCurrentPosition());

        View root = player.rootLayout;
        float right = root.getWidth() * 0.95f;
        // A single tap near the right edge, at 95% of the width, hides the visible controls.
        tap(root, right, 0);
        assertEquals(View.GONE, player.controlsLayout.getVisibility());
        // Advancing 400 ms keeps the following taps from being counted together with this single
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        long base = player.currentPositionMs;
        // Two double taps on the right stack to 20 s from where the first one began.
        for (int i = 0; i < 4; i++) {
            tap(root, right, i * 100);
        }
        assertEquals(base + 20000, engine.getCurrentPosition());
        assertEquals("+20 s", player.errorMessageView.getText().toString());
        // 600 ms later the series ends; a double tap on the left goes back 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After 600 ms without taps the series ends and its label is hidden.
        assertEquals(View.GONE, player.errorMessageView.getVisibility());
        long position = player.currentPositionMs;
        // A double tap at 5% of the width jumps back 10 s.
        tap(root, root.getWidth() * 0.05f, 0);
        tap(root, root.getWidth() * 0.05f, 100);
        assertEquals(position - 10000, engine.getCurrentPosition());
    }

    /** Sends an ordered broadcast as the session does and gives back the result code its receivers set. */
    private int send(Intent intent) {
        // Holds the result code read by the final receiver; it starts at 0, which is
        // RESULT_CANCELED, so a broadcast nobody answers also reads as RESULT_CANCELED.
        int[] code = {0};
        // Limited to the app's package and started with RESULT_CANCELED, so a player receiver has
        // to set RESULT_OK for the call to return it.
        app.sendOrderedBroadcast(intent.setPackage(app.getPackageName()), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent result) {
                code[0] = getResultCode();
            }
        }, null, Activity.RESULT_CANCELED, null, null);
        // Ordered delivery and the final receiver run on the main looper, so it must be idled
        // before code[0] holds the answer.
        shadowOf(Looper.getMainLooper()).idle();
        return code[0];
    }

    @Test
    public void streamUpdatesAndSessionCommandsReachThePlayerOfTheirStreamAndSession() throws Exception {
        ActivityController<NativePlayerActivity> controller = startFilm();
        NativePlayerActivity player = controller.get();
        String variants = "[{\"id\":\"4k\",\"url\":\"" + base + "uhd.m3u8\"},{\"id\":\"off\",\"url\":\"x\",\"selectable\":false}]";
        Intent update = new Intent("com.dorromex.dorromex.STREMIO_QUALITY_VARIANTS").putExtra("qualityVariantsJson", variants);
        // A copy of update is used here, so the url aimed at other.m3u8 stays out of the intent
        // sent next; the player refuses it and keeps its two variants.
        assertEquals(Activity.RESULT_CANCELED, send(new Intent(update).putExtra("url", base + "other.m3u8")));
        assertEquals(2, player.audioTracks.size());
        assertEquals(Activity.RESULT_OK, send(update.putExtra("url", player.currentUrl)));
        // Only one variant is kept, because the entry with selectable false is dropped.
        assertEquals(1, player.audioTracks.size());
        assertEquals("4k", ((QualityVariant) player.audioTracks.get(0)).id);
        // The synopsis fills the pause screen of the paused stream; a tap hides it.
        player.playPauseButton.performClick();
        assertEquals(Activity.RESULT_OK, send(new Intent("com.dorromex.dorromex.PAUSE_SYNOPSIS")
                .putExtra("url", player.currentUrl).putExtra("pauseSynopsis", "A film.")));
        assertEquals(View.VISIBLE, player.scrimLayer.getVisibility());
        player.scrimLayer.performClick();
        assertEquals(View.GONE, player.scrimLayer.getVisibility());

        // The live add-on's answer to the current request plays; an older one is dropped.
        Intent resolved = new Intent("com.dorromex.dorromex.player.LIVE_ADDON_RESOLVED").putExtra("sessionId", "s1")
                .putExtra("payload", "{\"url\":\"" + base + "addon.m3u8\"}");
        // requestId 7 is not the player's current request, so its payload is ignored, while
        // requestId 0 is accepted and its URL plays.
        send(new Intent(resolved).putExtra("requestId", 7L));
        assertEquals(base + "low.m3u8", player.currentUrl);
        send(resolved.putExtra("requestId", 0L));
        assertEquals(base + "addon.m3u8", player.playerManager.currentUrl);

        // "restore" brings the player to the front; the new intent notes that its state changed.
        controller.saveInstanceState(new Bundle());
        assertTrue(player.changeNotifier.stateSaved);
        send(new Intent("com.dorromex.dorromex.player.SESSION_COMMAND").putExtra("sessionId", "s1").putExtra("command", "restore"));
        Intent front = shadowOf(player).getNextStartedActivity();
        assertNotNull(front);
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        controller.newIntent(front);
        assertFalse(player.changeNotifier.stateSaved);

        Intent stop = new Intent("com.dorromex.dorromex.player.SESSION_COMMAND").putExtra("command", "stop");
        // A stop for session s2 is ignored; only s1, this player's session, finishes it with
        // RESULT_OK.
        send(new Intent(stop).putExtra("sessionId", "s2"));
        assertFalse(player.isFinishing());
        send(stop.putExtra("sessionId", "s1"));
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
    }
}
