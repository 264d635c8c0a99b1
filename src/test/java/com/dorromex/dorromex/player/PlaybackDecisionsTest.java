package com.dorromex.dorromex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdaptiveBandwidthController;
import unnamed.ChannelEntry;
import unnamed.ExoPlaybackEngine;
import unnamed.PlaybackInfo;
import unnamed.f12;

/** What the app's own player logic decides when the media engine stand-in reports loads and errors. */
@RunWith(RobolectricTestRunner.class)
public final class PlaybackDecisionsTest {
    private static final String MEDIA = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\ns0.ts\n#EXT-X-ENDLIST\n";
    private HttpServer server;
    private String base;
    /** Path to the statuses answered in turn (the last one repeats) and the body of a 200. */
    private final Map<String, int[]> statuses = new ConcurrentHashMap<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/slow/")) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ignored) {
                    // answered at once
                }
            }
            int[] answers = statuses.getOrDefault(path, new int[]{200});
            int hit = hits.computeIfAbsent(path, p -> new AtomicInteger()).getAndIncrement();
            int status = answers[Math.min(hit, answers.length - 1)];
            byte[] body = bodies.getOrDefault(path, "").getBytes("UTF-8");
            if (status == 302) {
                exchange.getResponseHeaders().add("Location", path);
            }
            exchange.sendResponseHeaders(status, status == 200 && body.length > 0 ? body.length : -1);
            if (status == 200 && body.length > 0) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static NativePlayerActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), NativePlayerActivity.class);
        return Robolectric.buildActivity(NativePlayerActivity.class, intent).setup().get();
    }

    private static void awaitPlaying(NativePlayerActivity player) throws InterruptedException {
        await(() -> player.playerManager.player != null && player.playerManager.player.isReady());
        assertNull(player.errorOverlay);
    }

    /** The engine reports a failure the stand-in cannot produce itself (it decodes nothing). */
    private static void engineFails(NativePlayerActivity player, f12 error) {
        ExoPlaybackEngine engine = player.playerManager.player;
        engine.onSourceError(engine.loadGeneration, error);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aLiveChannelAnsweringWithoutM3uHeaderIsRetriedOnceAsTsAndPlays() throws Exception {
        bodies.put("/live/one.m3u8", "G@\u0000\u0010 transport stream bytes");
        bodies.put("/live/one.ts", "G@\u0000\u0010 transport stream bytes");
        JSONArray channels = new JSONArray().put(new JSONObject().put("id", "one").put("name", "One")
                .put("streamUrl", base + "/live/one.m3u8").put("sourceId", "src"));
        NativePlayerActivity player = start(new Intent().putExtra("channelsJson", channels.toString())
                .putExtra("isLive", true).putExtra("channelId", "one"));
        await(() -> (base + "/live/one.ts").equals(player.playerManager.currentUrl));
        awaitPlaying(player);
        assertEquals(base + "/live/one.ts", ((ChannelEntry) player.channelList.get(0)).streamUrl);
        assertEquals("src", player.localeTag);
        assertEquals(1, hits.get("/live/one.m3u8").get());
    }

    @Test
    public void anHttpErrorIsShownAndRetriedByItselfTenSecondsLater() throws Exception {
        statuses.put("/vod/film.m3u8", new int[]{404, 200});
        bodies.put("/vod/film.m3u8", MEDIA);
        NativePlayerActivity player = start(new Intent().putExtra("url", base + "/vod/film.m3u8"));
        await(() -> player.errorOverlay != null);
        assertTrue(((TextView) player.errorOverlay).getText().toString().endsWith("HTTP 404"));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        awaitPlaying(player);
        assertEquals(2, hits.get("/vod/film.m3u8").get());
    }

    @Test
    public void aProtocolFailureIsRetriedWithTheRawTransportStreamSource() throws Exception {
        // The JDK gives up after 20 redirects with a ProtocolException; the raw retry then gets the stream.
        int[] answers = new int[22];
        java.util.Arrays.fill(answers, 302);
        answers[21] = 200;
        statuses.put("/tv/chan", answers);
        bodies.put("/tv/chan", "G@\u0000\u0010");
        NativePlayerActivity player = start(new Intent().putExtra("url", base + "/tv/chan"));
        await(() -> player.playerManager.rawStreamActive);
        awaitPlaying(player);
        assertEquals("video/mp2t", player.playerManager.player.getCurrentItem().source.mimeType);
    }

    @Test
    public void audioTrackFailuresRetryOnceThenRebuildWithStereoDownmix() throws Exception {
        bodies.put("/vod/a.m3u8", MEDIA);
        NativePlayerActivity player = start(new Intent().putExtra("url", base + "/vod/a.m3u8"));
        awaitPlaying(player);
        ExoPlaybackEngine first = player.playerManager.player;
        engineFails(player, new f12("AudioTrack init failed", null, 5001));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        await(() -> first.isReady());
        assertEquals(0, player.playerManager.audioTier);

        engineFails(player, new f12("AudioTrack init failed", null, 5001));
        assertEquals(3, player.playerManager.audioTier);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        awaitPlaying(player);
        assertNotSame(first, player.playerManager.player);
        assertTrue(player.playerManager.stereoForced);
    }

    @Test
    public void videoRendererFailuresClimbTheTiersThenShowAFatalError() throws Exception {
        bodies.put("/vod/v.m3u8", MEDIA);
        NativePlayerActivity player = start(new Intent().putExtra("url", base + "/vod/v.m3u8"));
        awaitPlaying(player);
        ExoPlaybackEngine first = player.playerManager.player;
        engineFails(player, new f12("VideoRenderer error", null, 4001));
        awaitPlaying(player);
        assertEquals(first, player.playerManager.player);

        engineFails(player, new f12("VideoRenderer error", null, 4001));
        awaitPlaying(player);
        assertNotSame(first, player.playerManager.player);
        assertEquals(2, player.playerManager.videoTier);

        engineFails(player, new f12("VideoRenderer error", null, 4001));
        awaitPlaying(player);
        assertTrue(player.playerManager.softwareVideo);

        // Nothing is left to try: the error stays, with no retry.
        engineFails(player, new f12("VideoRenderer error", null, 4001));
        assertEquals("Video codec not supported on this device", ((TextView) player.errorOverlay).getText().toString());
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(player.errorOverlay != null);
    }

    @Test
    public void repeatedStallsSeenByTheAdaptiveControllerLowerTheQuality() throws Exception {
        bodies.put("/q/1080.m3u8", MEDIA.replace("#EXT-X-ENDLIST\n", ""));
        bodies.put("/q/720.m3u8", MEDIA.replace("#EXT-X-ENDLIST\n", ""));
        JSONArray variants = new JSONArray()
                .put(new JSONObject().put("id", "1080").put("url", base + "/q/1080.m3u8").put("label", "1080p"))
                .put(new JSONObject().put("id", "720").put("url", base + "/q/720.m3u8").put("label", "720p"))
                .put(new JSONObject().put("id", "480").put("url", base + "/q/480.m3u8").put("label", "480p"));
        NativePlayerActivity player = start(new Intent().putExtra("url", base + "/q/1080.m3u8").putExtra("isLive", true)
                .putExtra("bufferAuto", true).putExtra("autoQualitySwitch", true).putExtra("channelId", "1080")
                .putExtra("qualityVariantsJson", variants.toString()));
        awaitPlaying(player);
        AdaptiveBandwidthController controller = player.playerManager.loadControl;
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        for (int stall = 1; stall <= 3; stall++) {
            assertEquals(base + "/q/1080.m3u8", player.playerManager.currentUrl);
            long positionUs = player.playerManager.player.getCurrentPosition() * 1000L;
            // A one-second stall that the engine dates, then playback goes on.
            controller.updateState(new PlaybackInfo(positionUs, 0L, 1.0f, true, true, -9223372036854775807L,
                    SystemClock.elapsedRealtime() - 1000L));
            controller.updateState(new PlaybackInfo(positionUs, 4000000L, 1.0f, true, false, -9223372036854775807L,
                    -9223372036854775807L));
            ShadowLooper.idleMainLooper();
        }
        // Two short stalls are not enough; the third switches down one step.
        assertEquals(base + "/q/720.m3u8", player.playerManager.currentUrl);
        assertEquals("720", player.currentChannelId);
        assertEquals("1080", player.autoQualityTarget);
        awaitPlaying(player);
        assertFalse(player.isFinishing());
    }

    @Test
    public void aStreamStillBufferingAfter45SecondsStepsDownOneQuality() throws Exception {
        bodies.put("/slow/1080.m3u8", MEDIA);
        bodies.put("/q/720.m3u8", MEDIA);
        JSONArray variants = new JSONArray()
                .put(new JSONObject().put("id", "1080").put("url", base + "/slow/1080.m3u8").put("label", "1080p"))
                .put(new JSONObject().put("id", "720").put("url", base + "/q/720.m3u8").put("label", "720p"))
                .put(new JSONObject().put("id", "480").put("url", base + "/q/480.m3u8").put("label", "480p"));
        NativePlayerActivity player = start(new Intent().putExtra("url", base + "/slow/1080.m3u8")
                .putExtra("autoQualitySwitch", true).putExtra("channelId", "1080")
                .putExtra("qualityVariantsJson", variants.toString()));
        ShadowLooper.idleMainLooper(44, TimeUnit.SECONDS);
        assertEquals(base + "/slow/1080.m3u8", player.playerManager.currentUrl);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(base + "/q/720.m3u8", player.playerManager.currentUrl);
        assertEquals("1080", player.autoQualityTarget);
        awaitPlaying(player);
    }
}
