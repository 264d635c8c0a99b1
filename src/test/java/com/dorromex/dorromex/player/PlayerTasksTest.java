/*
 * Drives the native player activity under Robolectric against a loopback HTTP server and checks
 * its timed behaviour by advancing the main looper's clock. Each test builds an intent, either a
 * single film or a three-channel live list, optionally with the server extras for heartbeat and
 * history. It starts the activity, idles the looper for fixed spans and asserts on toasts, the
 * error overlay text, the seek bar, the guide panel or the requests the server logged. The handler
 * logs each request before answering and holds /hang paths on a latch that teardown opens, so no
 * handler thread stays blocked after a test.
 */
package com.dorromex.dorromex.player;

import static com.dorromex.dorromex.DartSide.args;
import static com.dorromex.dorromex.DartSide.send;
import static com.dorromex.dorromex.player.PlayerTestSetup.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorromex.dorromex.MainActivity;
import com.dorromex.dorromex.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import unnamed.AspectRatioMode;
import unnamed.DecoderStats;
import unnamed.ExoPlaybackEngine;
import unnamed.PlayerSession;

/**
 * The player's own timers and tasks, its guide panel, remote keys and controls, progress, heartbeat and Pro check. The
 * app's classes run instrumented, so the clock that they read moves with the looper's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"unnamed", "com.dorromex.dorromex.player"})
public final class PlayerTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // Written from the server's handler threads and read on the test thread, hence the
    // synchronized list; each entry is method, path and body joined by single spaces, e.g. "POST
    // /streams/heartbeat {...}".
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    // Never counted down during a test, so any request to a /hang path gets no answer until
    // teardown.
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private String base;
    // Body served at /subscription; a test sets it before starting a player to choose the server's
    // Pro answer.
    private String subscription = "{}";

    /** Films, a live stream, a stream that never answers, and the app's server (subscription, heartbeat, history). */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back into base once the server runs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The body is drained first so POST bodies can be logged with the request.
            exchange.getRequestBody().transferTo(body);
            requests.add(exchange.getRequestMethod() + " " + path + " " + body.toString(StandardCharsets.UTF_8));
            // Blocks this handler thread until teardown, giving a stream that never answers; an
            // interrupt only restores the flag and falls through to a normal answer.
            if (path.startsWith("/hang")) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // Three answers: the subscription JSON, a master playlist with one 1280x720 variant
            // pointing at film.m3u8, or an hour-long one-segment media playlist; paths under /live
            // lack the end-list tag, so they play as live streams.
            String answer = path.equals("/subscription") ? subscription
                    : path.equals("/master.m3u8") ? "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=1280x720\nfilm.m3u8\n"
                    : "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:3600.0,\ns0.ts\n" + (path.startsWith("/live") ? "" : "#EXT-X-ENDLIST\n");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count, not the character count.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // Opened before stopping so handlers still blocked on /hang can reply and return.
        release.countDown();
        server.stop(0);
    }

    private Intent film(String path) {
        // A film needs only its url, a title and the session id.
        return new Intent(app, NativePlayerActivity.class).putExtra("url", base + path).putExtra("title", "Film").putExtra("sessionId", "s1");
    }

    /** The live player on channels one, two, three of this server, playing two (with this programme on air). */
    private Intent liveList(long programStartMs, long programEndMs) throws Exception {
        JSONArray channels = new JSONArray();
        for (String name : new String[]{"one", "two", "three"}) {
            // Every channel carries the same programme window and a guide id of name plus ".tv",
            // so the playing channel "two" matches guide rows for "two.tv".
            channels.put(new JSONObject().put("id", name).put("name", name.toUpperCase()).put("streamUrl", base + "live/" + name + ".m3u8")
                    .put("sourceId", "src").put("tvgId", name + ".tv").put("currentProgram",
                            new JSONObject().put("title", "Now").put("startMs", programStartMs).put("endMs", programEndMs)));
        }
        // currentIndex 1 and channelId "two" both select the second entry.
        return new Intent(app, NativePlayerActivity.class).putExtra("sessionId", "s1").putExtra("channelsJson", channels.toString())
                .putExtra("currentIndex", 1).putExtra("isLive", true).putExtra("channelId", "two").putExtra("sourceId", "src");
    }

    private NativePlayerActivity play(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume before the wait.
        NativePlayerActivity player = Robolectric.buildActivity(NativePlayerActivity.class, intent).setup().get();
        // await pumps the looper for up to 100 rounds until the engine reports playing, then
        // asserts it.
        await(() -> player.playerManager.player.isPlaying());
        return player;
    }

    private static void idle(long ms) {
        // Moves the looper's clock forward by ms and runs each task due within that span; the
        // instrumented player reads this same clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void key(NativePlayerActivity player, int keyCode) {
        // A down then an up, as a remote sends one press.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private static String errorShown(NativePlayerActivity player) {
        // Null while no error overlay exists; otherwise the overlay is read as a TextView.
        return player.errorOverlay == null ? null : ((TextView) player.errorOverlay).getText().toString();
    }

    @Test
    public void threeBadDroppedFrameSamplesWarnOnce() throws Exception {
        NativePlayerActivity player = play(film("film.m3u8"));
        // The engine's decoder counters are swapped for this object so the test can raise the
        // dropped count directly.
        DecoderStats counters = new DecoderStats();
        player.playerManager.player.videoDecoderCounters = counters;
        // The first 15 s after the controls hide only set the baseline; then each 5 s sample of 20 dropped frames is bad.
        idle(20000);
        // Three samples five seconds apart, each adding 20 dropped buffers.
        for (int i = 0; i < 3; i++) {
            counters.droppedBufferCount += 20;
            idle(5000);
        }
        // After the third bad sample the warning toast is shown.
        assertEquals(app.getString(R.string.dropped_frames_warning), ShadowToast.getTextOfLatestToast());
        // Sixty more dropped buffers over three further samples are bad again, yet no second toast
        // appears.
        counters.droppedBufferCount += 60;
        idle(15000);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void onAChannelListTheSeekBarFollowsTheProgrammeAndTheNextOneComesFromTheGuide() throws Exception {
        SQLiteDatabase db = PlayerTestSetup.emptyChannelDb();
        db.execSQL("CREATE TABLE local_epg_programs (id TEXT, source_id TEXT, tvg_id TEXT, title TEXT, description TEXT,"
                + " start_time INTEGER, end_time INTEGER, category TEXT, icon_url TEXT, catchup_id TEXT)");
        // Robolectric's wall clock, the one the instrumented player reads.
        long now = ShadowSystem.currentTimeMillis();
        // Guide rows hold times in seconds: this one starts 40 s from now and ends an hour from
        // now, on channel two's guide id.
        db.execSQL("INSERT INTO local_epg_programs VALUES ('p1', 'src', 'two.tv', 'Late news', '', ?, ?, NULL, NULL, NULL)",
                new Object[]{(now + 40000) / 1000, (now + 3600000) / 1000});
        db.close();
        // The playing programme ran from 50 s ago to 50 s ahead, so half of it has passed.
        NativePlayerActivity player = play(liveList(now - 50000, now + 50000));
        int progress = player.seekBar.getProgress();
        // Fifty of 100 seconds gives about 500; the range allows up to 19 more for the time
        // startup took.
        assertTrue(progress >= 500 && progress < 520);
        idle(3000);
        // Three seconds of a 100 s programme add about 30, so at least 25 is required.
        assertTrue(player.seekBar.getProgress() >= progress + 25);
        // Once the programme has ended, the ten-second check reads the one on air now.
        idle(60000);
        // At 63 s the first programme ended at 50 s, and "Late news", on air since 40 s, is what
        // the check finds.
        await(() -> "Late news".equals(player.currentProgram.title));
    }

    @Test
    public void aRecordingThatTakesTheSourceEndsTheSharedStream() throws Exception {
        NativePlayerActivity player = play(liveList(0, 0));
        // Limited to the app's package, naming "src", the source the playing channel uses.
        app.sendBroadcast(new Intent("com.dorromex.dorromex.RECORDING_STARTING").setPackage(app.getPackageName())
                .putExtra("sourceId", "src").putExtra("jobId", "j1"));
        // Gives the player's receiver and the tasks it posts time to run.
        idle(600);
        assertEquals(app.getString(R.string.recording_player_shared), errorShown(player));
        assertFalse(player.playerManager.player.isPlaying());
    }

    @Test
    public void aLiveStreamWhosePositionStopsIsReportedStalled() throws Exception {
        NativePlayerActivity player = play(liveList(0, 0));
        idle(1000);
        ExoPlaybackEngine engine = player.playerManager.player;
        // The decoder stops: the engine still plays, its position no longer moves.
        for (int i = 0; i < 120 && errorShown(player) == null; i++) {
            // Resetting the anchor to the current realtime every 250 ms keeps the reported
            // position from advancing; the loop ends once an error shows or after 120 rounds, 30
            // s.
            engine.anchorRealtimeMs = SystemClock.elapsedRealtime();
            idle(250);
        }
        assertEquals("stalled-position", errorShown(player));
    }

    @Test
    public void bufferingTimesOutAndALiveStreamFirstGoesToItsLiveEdge() throws Exception {
        // Built without play(), since a /hang stream never starts playing.
        NativePlayerActivity film = Robolectric.buildActivity(NativePlayerActivity.class, film("hang/film.m3u8")).setup().get();
        // No error at 59 s and one at 61 s place the film's buffering timeout between the two.
        idle(59000);
        assertNull(errorShown(film));
        idle(2000);
        assertEquals("buffering-timeout", errorShown(film));

        // A live intent with only a url and the live flag, on a hanging path.
        NativePlayerActivity live = Robolectric.buildActivity(NativePlayerActivity.class,
                new Intent(app, NativePlayerActivity.class).putExtra("url", base + "hang/live.m3u8").putExtra("isLive", true)).setup().get();
        // At 61 s the live stream shows no error but has a dismiss task pending; 30 s later it
        // fails with its own after-seek reason.
        idle(61000);
        assertNull(errorShown(live));
        assertTrue(live.dismissTask != null);
        idle(30000);
        assertEquals("buffering-timeout-after-seek", errorShown(live));
    }

    @Test
    public void theGuideKeyOpensTheGuidePanelOnThePlayingChannelAndBackClosesIt() throws Exception {
        // With guide ids, so the guide panel has ids to look up programmes by.
        NativePlayerActivity player = PlayerTestSetup.startLivePlayer(new Intent(), true);
        key(player, KeyEvent.KEYCODE_GUIDE);
        PlayerSession guide = player.epgLoader;
        // Waits until all three channels have reached the panel.
        await(() -> guide.channels.size() == 3);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The selection starts on the playing channel, index 1.
        assertEquals(1, guide.selectedIndex);
        // Lets the list lay out its rows before one is read.
        idle(1000);
        TextView row = (TextView) guide.recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("TWO", row.getText().toString());
        // Back closes the panel without finishing the activity.
        key(player, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, guide.getVisibility());
        assertFalse(player.isFinishing());
    }

    @Test
    public void digitKeysTypeAChannelNumberThatPlaysAfterThePause() throws Exception {
        NativePlayerActivity player = PlayerTestSetup.startLivePlayer(new Intent(), false);
        key(player, KeyEvent.KEYCODE_0);
        key(player, KeyEvent.KEYCODE_3);
        // The pending digits show in the bitrate view as typed.
        assertEquals("03", ((TextView) player.bitrateView).getText().toString());
        // After the pause, "03" selects channel three, index 2, whose URL replaces the current
        // one, and the digits hide.
        idle(2000);
        assertEquals(2, player.currentIndex);
        assertEquals(PlayerTestSetup.URL + "three.m3u8", player.currentUrl);
        assertEquals(View.GONE, player.bitrateView.getVisibility());
    }

    private static View control(NativePlayerActivity player, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Collects views under the root whose text matches the label; get(0) throws when none
        // does.
        player.rootLayout.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void theCastButtonFindsNoDeviceAndRefusesAStreamItCannotCast() throws Exception {
        NativePlayerActivity player = play(film("film.m3u8"));
        // With no device found, clicking cast on a supported stream shows no toast and leaves
        // casting off.
        control(player, app.getString(R.string.player_cast)).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(player.isCastActive);
        // An rtmp URL: the cast click refuses it with the unsupported-format toast.
        NativePlayerActivity rtmp = Robolectric.buildActivity(NativePlayerActivity.class,
                new Intent(app, NativePlayerActivity.class).putExtra("url", "rtmp://127.0.0.1/live")).setup().get();
        control(rtmp, app.getString(R.string.player_cast)).performClick();
        assertEquals(app.getString(R.string.cast_unsupported_format), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAspectRatioControlCyclesTheModesAndTheVideoIsFittedAgainAfterARotation() throws Exception {
        // The controller is kept so a configuration change can be sent to this same activity.
        ActivityController<NativePlayerActivity> controller = Robolectric.buildActivity(NativePlayerActivity.class, film("master.m3u8")).setup();
        NativePlayerActivity player = controller.get();
        // The master playlist advertises a 720-line variant, so this waits for that height and a
        // sized surface.
        await(() -> player.videoHeight == 720 && player.surfaceView.getLayoutParams().height > 0);
        // One click takes the mode to FILL.
        control(player, app.getString(R.string.player_aspect_ratio)).performClick();
        assertEquals(AspectRatioMode.FILL, player.scaleMode);
        int width = player.surfaceView.getLayoutParams().width;
        // Switching to landscape and passing the new configuration refits the surface, so its
        // width changes while the activity stays.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(app.getResources().getConfiguration()));
        idle(100);
        assertTrue(player.surfaceView.getLayoutParams().width != width);
        assertFalse(player.isFinishing());
    }

    /** Opens the player menu with its control and picks the entry with this label. */
    private static void menu(NativePlayerActivity player, String label) {
        // The player's menu opens from the sleep timer button.
        player.sleepTimerButton.performClick();
        android.app.AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListView items = menu.getListView();
        // Clicks each entry whose text equals the label, then idles so the click's effects run.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (label.equals(items.getAdapter().getItem(i).toString())) {
                shadowOf(menu).clickOnItem(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent withServer(Intent intent) {
        // Base without its trailing slash, so app paths such as /streams/heartbeat append to it.
        return intent.putExtra("heartbeatApiBaseUrl", base.substring(0, base.length() - 1)).putExtra("heartbeatAccessToken", "t")
                .putExtra("heartbeatDeviceId", "d1").putExtra("profileId", "p1");
    }

    @Test
    public void lockingTheControlsFromTheMenuAsksTheServerForPro() throws Exception {
        // The server says the subscription has lapsed: the lock is refused, though the start call said Pro.
        subscription = "{\"is_pro\":false}";
        // The start extra says Pro, but the server's answer decides the lock.
        NativePlayerActivity lapsed = play(withServer(film("film.m3u8")).putExtra("isPro", true));
        menu(lapsed, app.getString(R.string.player_lock_controls));
        await(() -> !lapsed.isPro);
        assertFalse(lapsed.controlsLocked4);
        // The server's answer is kept verbatim under the Flutter shared preferences key.
        assertEquals(subscription, app.getSharedPreferences("FlutterSharedPreferences", 0).getString("flutter.subscription_last_known", null));

        // This test's own server answers paid: the controls lock, a tap shows them and they fade out again.
        subscription = "{\"is_pro\":true}";
        NativePlayerActivity player = play(withServer(film("film.m3u8")));
        menu(player, app.getString(R.string.player_lock_controls));
        await(() -> player.controlsLocked4);
        assertTrue(player.isPro);
        View root = player.rootLayout;
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the same point make a tap on the locked screen.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.VISIBLE, player.controlsLayout.getVisibility());
        // Controls shown by the tap hide again within 3.5 s.
        idle(3500);
        assertEquals(View.GONE, player.controlsLayout.getVisibility());
    }

    @Test
    public void aFilmSavesItsWatchProgressAndALiveStreamSendsHeartbeats() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts the film as the app does, through the startPlayer method on MainActivity's
        // channel, with profile, episode and heartbeat extras.
        send(main.delegate.engine.executor.messenger, "dorromex/exoplayer", "startPlayer", args("url", base + "film.m3u8",
                "sessionId", "s1", "skipConcurrencyCheck", true, "profileId", "p1", "episodeId", "e7",
                "heartbeatApiBaseUrl", base.substring(0, base.length() - 1), "heartbeatAccessToken", "t", "heartbeatDeviceId", "d1"));
        // Waits for MainActivity to launch an activity for result, then plays the intent it
        // launched.
        await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent launched = shadowOf(main).getNextStartedActivityForResult().intent;
        NativePlayerActivity film = play(launched);
        // The first save comes 30 s after the start, the next 30 s later; only positions from 30 s on are saved.
        idle(61000);
        // A POST to profile p1's history for session s1 carrying episode e7 and a progress value.
        await(() -> requests.stream().anyMatch(r -> r.startsWith("POST /profiles/p1/history/s1 ") && r.contains("\"episode_id\":\"e7\"")
                && r.contains("\"progress_seconds\":")));
        film.finish();

        // A live player with the server extras; within 15 s it posts a heartbeat naming the
        // device.
        NativePlayerActivity live = play(withServer(liveList(0, 0)));
        idle(15000);
        await(() -> requests.contains("POST /streams/heartbeat {\"device_id\":\"d1\"}"));
    }
}
