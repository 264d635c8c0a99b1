/*
 * Tests of how the start call's extras reach NativePlayerActivity. Each test builds MainActivity
 * and installs a Dart-side handler on dorromex/native_player_session that records every call. It
 * then sends a start method over dorromex/exoplayer and takes the activity MainActivity launched
 * from its started-for-result queue. That intent is started through PlayerTestSetup.startAndLoad,
 * and for tests that check the answer, the player's result is fed back to MainActivity so the
 * pending Reply gets its value. Where real requests matter, a loopback HttpServer serves the
 * playlists and records each request's path and X-Token header.
 */
package com.dorromex.dorromex.player;

import static com.dorromex.dorromex.DartSide.args;
import static com.dorromex.dorromex.DartSide.send;
import static com.dorromex.dorromex.player.PlayerTestSetup.URL;
import static com.dorromex.dorromex.player.PlayerTestSetup.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorromex.dorromex.DartSide.Reply;
import com.dorromex.dorromex.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PlayerContext;

/** What the start call's extras ask of the player, started through dorromex/exoplayer as the Dart side does. */
@RunWith(RobolectricTestRunner.class)
public final class PlayerStartExtrasTest {
    /**
     * One variant only, with two audio renditions and a subtitle; the German one, with six
     * channels, matches the preferred audio pref in the first test.
     */
    private static final String MASTER = "#EXTM3U\n"
            + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"English\",LANGUAGE=\"en\",CHANNELS=\"2\",URI=\"en.m3u8\"\n"
            + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"Deutsch\",LANGUAGE=\"de\",CHANNELS=\"6\",URI=\"de.m3u8\"\n"
            + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"s\",NAME=\"English\",LANGUAGE=\"en\",URI=\"subs.m3u8\"\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\",AUDIO=\"a\"\nlow.m3u8\n";
    private HttpServer server;
    private String base;
    /** Each request: its path and its X-Token header. */
    private final List<String> requests = new ArrayList<>();
    private MainActivity main;
    private PlayerContext messenger;
    /**
     * Each entry is the method plus presentation, sourceId and liveAddonInstallationId; missing
     * keys print as "null".
     */
    private final List<String> dartSide = new ArrayList<>();

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** On loopback: MASTER at master.m3u8, 404 at gone paths, an hour-long media playlist elsewhere. */
    private void serve() throws Exception {
        // Port 0 lets the system choose a free port, which base then reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // A request without the header records "null" after its path.
            requests.add(path + " " + exchange.getRequestHeaders().getFirst("X-Token"));
            byte[] body = (path.endsWith("master.m3u8") ? MASTER
                    : "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:3600.0,\ns0.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends a 404 with no body, which is why the body is written only for
            // other paths.
            exchange.sendResponseHeaders(path.contains("gone") ? 404 : 200, path.contains("gone") ? -1 : body.length);
            if (!path.contains("gone")) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** MainActivity; the Dart side notes the session's calls and answers resolveNativeLiveAddon with base's fresh.m3u8. */
    private Reply start(String method, Map arguments) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = main.delegate.engine.executor.messenger;
        messenger.setDartHandler("dorromex/native_player_session", (call, result) -> {
            Map given = (Map) call.arguments;
            dartSide.add(call.method + " " + given.get("presentation") + " " + given.get("sourceId") + " " + given.get("liveAddonInstallationId"));
            if (call.method.equals("resolveNativeLiveAddon")) {
                // Only this method is answered; every other call is recorded and gets no reply.
                result.success(args("url", base + "fresh.m3u8"));
            }
        });
        // Added to every start call, so the arguments map passed in must accept put.
        arguments.put("skipConcurrencyCheck", true);
        // The Reply stays unanswered until the player's result comes back through result.
        return send(messenger, "dorromex/exoplayer", method, arguments);
    }

    private Intent launched() {
        // Takes the launch MainActivity made for the start call.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /** The player's result goes back to MainActivity, which answers the start call. */
    private Map result(NativePlayerActivity player, Intent launched, Reply start) {
        assertTrue(player.isFinishing());
        // Delivers the player's code and intent to MainActivity as an activity result, which is
        // what answers the start call.
        shadowOf(main).receiveResult(launched, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        // The answer is posted, so the looper must run before start.answered is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(start.answered);
        return (Map) start.value;
    }

    private static void key(Activity activity, int code) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the pair reads as a single short press.
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void trackPreferencesPickTheAudioAndTurnSubtitlesOffAndAChosenTrackIsStoredUnderTheScope() throws Exception {
        serve();
        Reply start = start("startPlayer", args("url", base + "master.m3u8", "preferredAudioPref", "{\"language\":\"de\",\"channelCount\":6}",
                "preferredSubtitlePref", "{\"disabled\":true}", "trackPrefScope", "show-1"));
        Intent launched = launched();
        NativePlayerActivity player = PlayerTestSetup.startAndLoad(launched);
        await(() -> "de".equals(player.playerManager.player.audioFormat.language));
        assertTrue(player.playerManager.trackSelector.parameters.disabledTrackTypes.contains(3));

        player.tracksButtonView.performClick();
        // The radio with id 0 is taken as the English rendition.
        View english = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(0);
        ((RadioButton) english).performClick();
        // The key ends with the scope "show-1" passed as trackPrefScope.
        String stored = player.getSharedPreferences("FlutterSharedPreferences", 0).getString("flutter.preferred_audio_pref_v2.show-1", "");
        assertEquals("en", new JSONObject(stored).getString("language"));
        key(player, KeyEvent.KEYCODE_BACK);
        // Only the audio was changed, so the subtitle pref comes back exactly as it was passed in.
        assertEquals("{\"disabled\":true}", result(player, launched, start).get("selectedSubtitlePref"));
    }

    @Test
    public void streamHeadersGoWithEveryRequestOfTheStream() throws Exception {
        serve();
        start("startPlayer", args("url", base + "master.m3u8", "streamHeadersJson", "{\"X-Token\":\"abc\"}"));
        PlayerTestSetup.startAndLoad(launched());
        // containsAll leaves room for other requests; both the master and its variant must have
        // carried the token.
        assertTrue(requests.containsAll(Arrays.asList("/master.m3u8 abc", "/low.m3u8 abc")));
    }

    @Test
    public void aReplayPlaysInItsWindowAndSeeksThroughTheCatchupTemplateMovedByTheCorrection() throws Exception {
        // The window starts two hours ago and lasts one hour, so it ended an hour before now.
        long startSeconds = System.currentTimeMillis() / 1000L - 7200L;
        start("startPlayer", args("url", URL + "replay.m3u8", "isReplay", true, "replayStartEpochSeconds", startSeconds,
                "expectedDurationMs", 3600000L, "catchupUrlTemplate", URL + "c.m3u8?s={utc}", "catchupCorrectionSeconds", -60,
                "arrowSeekSeconds", 30));
        NativePlayerActivity player = PlayerTestSetup.startAndLoad(launched());
        // The catchup end is the window start in milliseconds plus the expected duration.
        assertEquals(startSeconds * 1000L + 3600000L, player.catchupEnd);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        key(player, KeyEvent.KEYCODE_DPAD_RIGHT);
        // {utc} becomes start ms plus the 30 s step minus the 60 s correction: for startSeconds
        // 1000 that is 1000000 + 30000 - 60000 = 970000.
        assertEquals(URL + "c.m3u8?s=" + (startSeconds * 1000L + 30000L - 60000L), player.playerManager.currentUrl);
        assertEquals(View.VISIBLE, player.seekBar.getVisibility());
    }

    @Test
    public void withTheControlsHiddenTheArrowsSeekByTheStartCallsStep() throws Exception {
        serve();
        start("startPlayer", args("url", base + "film.m3u8", "arrowSeekSeconds", 30, "startPositionMs", 60000L));
        NativePlayerActivity player = PlayerTestSetup.startAndLoad(launched());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Read just before the key, so the assertion is relative to wherever playback is at that
        // moment.
        long before = player.currentPositionMs;
        key(player, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(before - 30000L, player.currentPositionMs);
        assertEquals("-30 s", ((TextView) player.arrowSeekOverlay).getText().toString());
        assertEquals(View.VISIBLE, player.arrowSeekOverlay.getVisibility());
        // The overlay hides itself within one second of looper time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, player.arrowSeekOverlay.getVisibility());
    }

    @Test
    public void nearTheEndTheCountdownPlaysTheQueuedEpisodeAndThenTheButtonHandsTheNextToTheDartSide() throws Exception {
        serve();
        // Starting at 3300000 ms leaves five minutes of the hour-long playlist, enough for the
        // countdown to appear.
        Reply start = start("startPlayer", args("url", base + "e1.m3u8", "episodeId", "e1", "hasNextEpisode", true, "startPositionMs", 3300000L,
                "episodeQueue", Arrays.asList(args("key", "e2", "title", "Two", "streamUrl", base + "e2.m3u8"))));
        Intent launched = launched();
        NativePlayerActivity player = PlayerTestSetup.startAndLoad(launched);
        await(() -> player.nextEpisodeOverlay.getVisibility() == View.VISIBLE);
        assertTrue(player.errorText.getText().toString().startsWith("Next episode in"));
        // Ten more seconds end the countdown, and the queued e2 then plays.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(base + "e2.m3u8", player.currentUrl);
        assertEquals(View.GONE, player.nextEpisodeOverlay.getVisibility());

        ((ViewGroup) player.nextEpisodeOverlay).getChildAt(1).performClick();
        Map result = result(player, launched, start);
        assertEquals(Boolean.TRUE, result.get("nextEpisode"));
        assertEquals("e2", result.get("selectedEpisodeKey"));
        // Only e1 was visited before the hand-off, while e2 comes back as a chained episode titled
        // "Two".
        assertEquals("[\"e1\"]", result.get("visitedEpisodesJson"));
        assertEquals("Two", new JSONArray((String) result.get("chainedEpisodesJson")).getJSONObject(0).getString("title"));
    }

    @Test
    public void aMiniPlayerStartsMinimizedSendsItsKeysToTheAppAndComesBackOnRestore() throws Exception {
        start("startPlayer", args("url", URL + "live.m3u8", "sessionId", "s1", "inAppMiniPlayer", true, "startMinimized", true));
        Intent launched = launched();
        assertEquals(NativeMiniPlayerActivity.class.getName(), launched.getComponent().getClassName());
        // Built through its own class but typed as NativePlayerActivity, which the assignment
        // shows it extends.
        NativePlayerActivity player = Robolectric.buildActivity(NativeMiniPlayerActivity.class, launched).setup().get();
        ShadowLooper.idleMainLooper();
        // Starting minimized sends exactly one call, with no source or add-on ids.
        assertEquals(Arrays.asList("nativePresentationChanged minimized null null"), dartSide);

        key(player, KeyEvent.KEYCODE_DPAD_DOWN);
        List<Intent> broadcasts = shadowOf(main.getApplication()).getBroadcastIntents();
        // The most recent broadcast is the one the key just sent.
        Intent navigation = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.dorromex.dorromex.player.MINI_NAVIGATION", navigation.getAction());
        assertEquals(KeyEvent.KEYCODE_DPAD_DOWN, ((KeyEvent) navigation.getParcelableExtra("keyEvent")).getKeyCode());

        send(messenger, "dorromex/native_player_session", "restore", args("sessionId", "s1"));
        Intent front = shadowOf(player).getNextStartedActivity();
        assertEquals(NativeMiniPlayerActivity.class.getName(), front.getComponent().getClassName());
        // The flag brings the existing instance to the front instead of starting a new one.
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertEquals("nativePresentationChanged fullScreen null null", dartSide.get(dartSide.size() - 1));
    }

    @Test
    public void theCatalogueSearchActionClosesThePlayerWithTheTitleForMainActivityToRoute() throws Exception {
        // One channel, and a label that becomes an entry in the options menu.
        Reply start = start("startLiveTvPlayer", args("catalogueSearchLabel", "Find in films",
                "channels", Arrays.asList(args("id", "one", "name", "One", "streamUrl", URL + "one.m3u8", "sourceId", "src"))));
        Intent launched = launched();
        NativePlayerActivity player = PlayerTestSetup.startAndLoad(launched);
        await(() -> "One".equals(player.titleText.getText().toString()));
        player.sleepTimerButton.performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        List<CharSequence> entries = Arrays.asList(shadowOf(menu).getItems());
        shadowOf(menu).clickOnItem(entries.indexOf("Find in films"));
        ShadowLooper.idleMainLooper();
        // The title of the playing channel comes back for MainActivity to route.
        assertEquals("One", result(player, launched, start).get("catalogueSearchTitle"));
    }

    @Test
    public void aLiveAddonSessionAsksTheAddonForTheStreamOnRetryPlaysItsAnswerAndNamesTheAddon() throws Exception {
        serve();
        // The gone path answers 404, so playback fails and the error overlay appears.
        start("startPlayer", args("url", base + "gone.m3u8", "isLive", true, "sessionId", "s1", "sourceId", "src", "channelId", "c1",
                "liveAddonInstallationId", "inst-1", "livePresentationSourceId", "addon-src"));
        NativePlayerActivity player = PlayerTestSetup.startAndLoad(launched());
        await(() -> player.errorOverlay != null);
        // Ten seconds of looper time let the retry ask the add-on, whose answer is fresh.m3u8.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        await(() -> (base + "fresh.m3u8").equals(player.playerManager.currentUrl));
        // Once the add-on's stream plays, the identity names the add-on and the presentation source.
        await(() -> dartSide.contains("nativeLivePlayed null addon-src inst-1"));
        // The first call names the session source "src" without an installation id; only the
        // played call names the add-on.
        assertEquals("resolveNativeLiveAddon null src null", dartSide.get(0));
    }
}
