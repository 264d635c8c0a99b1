/*
 * Drives the native player path end to end. MainActivity answers startPlayer and startLiveTvPlayer
 * by launching NativePlayerActivity for a result, tracks the open session, and turns the result
 * intent into the reply map. Tests build the player activity from the launched intent when it
 * needs to run, feed its result back through the shadow, and read the session events the Dart side
 * receives. A local HTTP server serves HLS playlists for the playback tests and is stopped after
 * each test.
 */
package com.dorromex.dorromex.player;

import static com.dorromex.dorromex.DartSide.args;
import static com.dorromex.dorromex.DartSide.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dorromex.dorromex.DartSide.Reply;
import com.dorromex.dorromex.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ExoPlaybackEngine;
import unnamed.PlaybackReport;
import unnamed.PlayerContext;
import unnamed.TrackGroupInfo;
import unnamed.t03;

@RunWith(RobolectricTestRunner.class)
public final class NativePlayerActivityTest {
    /**
     * Null in tests without a server, which stopServer checks for.
     */
    private HttpServer server;
    private MainActivity main;
    /**
     * Each call on the session channel, recorded as "method presentation" in the order it arrived.
     */
    private final List<String> dartSide = new ArrayList<>();

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** MainActivity with the Dart side listening on the session channel. */
    private PlayerContext startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerContext messenger = main.delegate.engine.executor.messenger;
        // Registers the Dart side's handler on the session channel, so that the presentation
        // changes sent to it land in dartSide.
        messenger.setDartHandler("dorromex/native_player_session",
                (call, result) -> dartSide.add(call.method + " " + ((Map) call.arguments).get("presentation")));
        return messenger;
    }

    private void returnResult(Intent launched, int resultCode, Intent data) {
        // Delivers the player's result to MainActivity, then idles the main looper so the posted
        // reply and session events run before the caller asserts.
        shadowOf(main).receiveResult(launched, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startPlayerOpensTheNativePlayerAndItsResultAnswersTheCall() {
        PlayerContext messenger = startMain();
        Reply start = send(messenger, "dorromex/exoplayer", "startPlayer",
                args("url", "http://127.0.0.1:9/film.m3u8", "sessionId", "s1", "skipConcurrencyCheck", true, "title", "Film"));
        assertFalse(start.answered);
        ShadowActivity.IntentForResult launched = shadowOf(main).getNextStartedActivityForResult();
        // MainActivity launches the player with request code 9001, and the same code appears on
        // the later launch.
        assertEquals(9001, launched.requestCode);
        assertEquals(NativePlayerActivity.class.getName(), launched.intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/film.m3u8", launched.intent.getStringExtra("url"));
        assertEquals("s1", launched.intent.getStringExtra("sessionId"));
        assertEquals("Film", launched.intent.getStringExtra("title"));

        // While the player is open: a second start is refused, a stop of another session is only
        // acknowledged and a stop of this one waits for the player to return.
        assertEquals("PLAYER_BUSY", send(messenger, "dorromex/exoplayer", "startLiveTvPlayer", args()).errorCode);
        assertTrue(send(messenger, "dorromex/native_player_session", "stop", args("sessionId", "other")).answered);
        Reply stop = send(messenger, "dorromex/native_player_session", "stop", args("sessionId", "s1"));
        assertFalse(stop.answered);

        // 42000 of 90000 ms watched with audio "de"; the reply must carry these values through
        // unchanged.
        returnResult(launched.intent, Activity.RESULT_OK, new Intent().putExtra("lastPositionMs", 42000L)
                .putExtra("durationMs", 90000L).putExtra("selectedAudioLang", "de"));
        // closing and then closed are both sent while the result is handled.
        assertEquals(Arrays.asList("nativePresentationChanged closing", "nativePresentationChanged closed"), dartSide);
        assertTrue(stop.answered);
        Map result = (Map) start.value;
        assertEquals(42000L, result.get("lastPositionMs"));
        assertEquals(90000L, result.get("durationMs"));
        assertEquals(Boolean.FALSE, result.get("completed"));
        assertEquals("de", result.get("selectedAudioLang"));
        // The controller's session is cleared, which is what lets the next start through.
        assertNull(main.playerController.sessionId);
        // The player is gone, so a new start is accepted again.
        send(messenger, "dorromex/exoplayer", "startPlayer", args("url", "http://127.0.0.1:9/b.m3u8", "skipConcurrencyCheck", true));
        assertEquals(9001, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void theSessionStopAndOnATvBackInTheAppCloseTheOpenPlayer() throws Exception {
        // With no touchscreen, the back handling tested at the end takes its TV path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.touchscreen", false);
        PlayerContext messenger = startMain();
        Reply start = send(messenger, "dorromex/exoplayer", "startPlayer", args("url", "http://127.0.0.1:9/a.m3u8", "sessionId", "s1", "skipConcurrencyCheck", true));
        Intent launched = shadowOf(main).getNextStartedActivityForResult().intent;
        // The player is actually built here so that the stop has a live activity to finish.
        NativePlayerActivity player = loadAndSettle(launched);
        Reply stop = send(messenger, "dorromex/native_player_session", "stop", args("sessionId", "s1"));
        // stop finishes the player at once, but its reply waits until the result comes back.
        assertTrue(player.isFinishing());
        // Feeds back the result code and intent the player itself set.
        returnResult(launched, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        assertEquals(Arrays.asList("nativePresentationChanged closing", "nativePresentationChanged closed"), dartSide);
        assertTrue(stop.answered);
        // Once the player has closed, stop answers with a null value.
        assertNull(stop.value);
        assertEquals(Boolean.FALSE, ((Map) start.value).get("completed"));

        // Back pressed in the app while the session's player is open behind it stops that player.
        send(messenger, "dorromex/exoplayer", "startPlayer", args("url", "http://127.0.0.1:9/b.m3u8", "sessionId", "s2", "skipConcurrencyCheck", true));
        NativePlayerActivity behind = loadAndSettle(shadowOf(main).getNextStartedActivityForResult().intent);
        // dispatchKeyEvent returns true: MainActivity takes the back press and finishes the
        // session's player, not itself.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(behind.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void cancelledReturnsAnswerWithDefaultsOrTheChannelIndex() {
        PlayerContext messenger = startMain();
        // There is no sessionId this time, and a cancelled return with null data produces no
        // session events.
        Reply start = send(messenger, "dorromex/exoplayer", "startPlayer", args("url", "http://127.0.0.1:9/a.ts", "skipConcurrencyCheck", true));
        returnResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(), dartSide);
        // With no data, the position defaults to 0 and completed to false.
        assertEquals(0L, ((Map) start.value).get("lastPositionMs"));
        assertEquals(Boolean.FALSE, ((Map) start.value).get("completed"));

        Reply live = send(messenger, "dorromex/exoplayer", "startLiveTvPlayer", args("url", "http://127.0.0.1:9/live.ts", "skipConcurrencyCheck", true));
        Intent launched = shadowOf(main).getNextStartedActivityForResult().intent;
        // startLiveTvPlayer marks the launched intent with isLive.
        assertTrue(launched.getBooleanExtra("isLive", false));
        returnResult(launched, Activity.RESULT_CANCELED, new Intent().putExtra("lastIndex", 3));
        // A live reply carries lastIndex from the data and openGuide false, and has no
        // lastPositionMs.
        assertEquals(3, ((Map) live.value).get("lastIndex"));
        assertEquals(Boolean.FALSE, ((Map) live.value).get("openGuide"));
        assertFalse(((Map) live.value).containsKey("lastPositionMs"));
    }

    private void serve(String path, String body) {
        // The context answers any request under its path with the fixed body, the HLS playlist
        // content type and the exact length.
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/vnd.apple.mpegurl");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @Test
    public void playsAnHlsStreamToItsEndAndReturnsThePosition() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A master playlist with two variants, 640x360 and 1280x720, each pointing at a relative
        // media playlist.
        serve("/vod/master.m3u8", "#EXTM3U\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\"\nlow/index.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f,mp4a.40.2\"\nhigh/index.m3u8\n");
        // Two 2-second segments and ENDLIST make a finished 4 s stream, so getDuration is expected
        // to be 4000 ms.
        String media = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\ns0.ts\n#EXTINF:2.0,\ns1.ts\n#EXT-X-ENDLIST\n";
        serve("/vod/low/index.m3u8", media);
        serve("/vod/high/index.m3u8", media);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/vod/master.m3u8";

        PlayerContext messenger = startMain();
        Reply start = send(messenger, "dorromex/exoplayer", "startPlayer", args("url", url, "skipConcurrencyCheck", true, "title", "Film"));
        Intent launched = shadowOf(main).getNextStartedActivityForResult().intent;
        NativePlayerActivity player = Robolectric.buildActivity(NativePlayerActivity.class, launched).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ExoPlaybackEngine engine = player.playerManager.player;
        // Waits up to 500 × 10 ms of real time for the source to load, idling the main looper each
        // round so callbacks posted to it run.
        for (int i = 0; i < 500 && !engine.sourceLoaded; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Another half second of looper time lets the player reach the ready state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(engine.isReady());
        assertEquals(4000L, engine.getDuration());

        // Both variants are offered as video tracks; the stats report the HLS delivery and the URL.
        TrackGroupInfo video = null;
        // Keeps the last track group of type 2; its two formats are the 360 and 720 variants, in
        // the order of the master playlist.
        for (Object group : ((t03) engine.trackState.holder.value).a) {
            if (((TrackGroupInfo) group).group.type == 2) {
                video = (TrackGroupInfo) group;
            }
        }
        assertEquals(2, video.length);
        assertEquals(360, video.getFormat(0).height);
        assertEquals(720, video.getFormat(1).height);
        // buildStats reports the delivery as HLS and the URL exactly as given.
        PlaybackReport stats = player.playerManager.buildStats();
        assertEquals("HLS", stats.delivery);
        assertEquals(url, stats.url);

        // Playing past the end finishes the player with the result the session handler reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // 5 s of looper time runs past the 4 s end, so the player finishes itself with RESULT_OK.
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        returnResult(launched, Activity.RESULT_OK, shadowOf(player).getResultIntent());
        Map result = (Map) start.value;
        assertEquals(Boolean.TRUE, result.get("completed"));
        assertEquals(4000L, result.get("durationMs"));
        long lastPositionMs = (Long) result.get("lastPositionMs");
        // The position must be over 3000 and at most 4000 ms, inside the last segment and never
        // past the duration.
        assertTrue(lastPositionMs > 3000L && lastPositionMs <= 4000L);
        // lastIndex belongs only to live replies.
        assertFalse(result.containsKey("lastIndex"));
    }

    @Test
    public void aMissingStreamShowsItsHttpErrorOrFallsBackToMpv() throws Exception {
        // No contexts are registered, so the server answers every path the player asks for with
        // 404.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/gone/master.m3u8";
        PlayerContext messenger = startMain();

        send(messenger, "dorromex/exoplayer", "startPlayer", args("url", url, "skipConcurrencyCheck", true));
        Intent first = shadowOf(main).getNextStartedActivityForResult().intent;
        NativePlayerActivity shown = loadAndSettle(first);
        assertFalse(shown.isFinishing());
        // Without fallback, the player stays open and shows the HTTP status in its error overlay.
        assertTrue(((TextView) shown.errorOverlay).getText().toString().endsWith("HTTP 404"));
        returnResult(first, Activity.RESULT_CANCELED, null);

        // With fallbackToMpv the same failure finishes the player, and the reply carries
        // fallbackToMpv true and the failing URL as fallbackUrl.
        Reply start = send(messenger, "dorromex/exoplayer", "startPlayer", args("url", url, "skipConcurrencyCheck", true, "fallbackToMpv", true));
        Intent launched = shadowOf(main).getNextStartedActivityForResult().intent;
        NativePlayerActivity fallback = loadAndSettle(launched);
        assertTrue(fallback.isFinishing());
        returnResult(launched, Activity.RESULT_OK, shadowOf(fallback).getResultIntent());
        Map result = (Map) start.value;
        assertEquals(Boolean.TRUE, result.get("fallbackToMpv"));
        assertEquals(url, result.get("fallbackUrl"));
    }

    /**
     * Builds the player from the launch intent and waits up to 500 × 10 ms until it shows its
     * error overlay or finishes. Each round sleeps so background loaders get real time, then idles
     * the main looper so their results are applied.
     */
    private static NativePlayerActivity loadAndSettle(Intent launched) throws InterruptedException {
        NativePlayerActivity player = Robolectric.buildActivity(NativePlayerActivity.class, launched).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && player.errorOverlay == null && !player.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return player;
    }
}
