/*
 * Robolectric tests of data the player gets besides its stream: skip segments from an HTTP
 * endpoint added to the PlayerTestSetup server, channel lists and day guides from a handler on the
 * Dart messenger's "dorromex/zapping_overlay" channel, and catch-up URLs built from a channel's
 * template. The skip test starts playback as the Dart side would, through MainActivity's
 * "dorromex/exoplayer" channel, and starts the player activity that MainActivity asks for. The
 * guide tests register the Dart handler on a fresh MainActivity before the live player starts, so
 * the overlay's requests reach it.
 */
package com.dorromex.dorromex.player;

import static com.dorromex.dorromex.DartSide.args;
import static com.dorromex.dorromex.DartSide.send;
import static com.dorromex.dorromex.player.PlayerTestSetup.URL;
import static com.dorromex.dorromex.player.PlayerTestSetup.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.dorromex.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ChannelEntry;
import unnamed.PlayerContext;
import unnamed.ProgramItem;
import unnamed.ZappingOverlay;
import unnamed.ZappingScheduleAdapter;

/** Where the player gets data beside its stream: the skip-segments service, the Dart side, catch-up templates. */
@RunWith(RobolectricTestRunner.class)
public final class PlayerDataSourcesTest {
    /**
     * One hour in milliseconds.
     */
    static final long HOUR = 3600000L;
    private HttpServer server;

    @After
    public void stopServer() {
        // Only the skip test creates a server; the guide tests leave it null.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void anEpisodesIntroShowsTheSkipControlWhichJumpsToItsEnd() throws Exception {
        // The film is opened through a master playlist whose single variant, low.m3u8, is listed
        // at 800000 bps.
        server = PlayerTestSetup.serveFilm("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow.m3u8\n");
        List<String> asked = new ArrayList<>();
        server.createContext("/api/skip-segments", exchange -> {
            // Records each request's query and Authorization header, so the test can check exactly
            // what the player asked once.
            asked.add(exchange.getRequestURI().getQuery() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "{\"intro\":{\"start_ms\":0,\"end_ms\":90000}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The arguments go in as key and value pairs; tmdbId, season and episode come back as the
        // query, the base URL gains /skip-segments, and the token is sent as "Bearer t1".
        send(main.delegate.engine.executor.messenger, "dorromex/exoplayer", "startPlayer", args("url", base + "master.m3u8",
                "skipConcurrencyCheck", true, "tmdbId", 7, "episodeSeason", 1, "episodeNumber", 2,
                "skipSegmentsApiBaseUrl", base + "api", "skipSegmentsAccessToken", "t1"));
        // MainActivity starts the player for a result, and that intent is started here as the
        // player under test.
        NativePlayerActivity player = PlayerTestSetup.startAndLoad(shadowOf(main).getNextStartedActivityForResult().intent);

        await(() -> player.skipButton.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("tmdb_id=7&season=1&episode=2 Bearer t1"), asked);
        assertEquals(90000L, player.activeSkipSegment.endMs);
        player.skipButton.performClick();
        // The skip jumps playback to the segment's end, 90,000 ms, and the control then hides.
        await(() -> player.currentPositionMs >= 90000L && player.skipButton.getVisibility() == View.GONE);
    }

    /** The live player on channels one, two, three in category "news", with no channel database: the Dart side answers. */
    private static NativePlayerActivity liveWithDartGuide(long now, List<String> calls) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerContext messenger = main.delegate.engine.executor.messenger;
        messenger.setDartHandler("dorromex/zapping_overlay", (call, result) -> {
            Map arguments = (Map) call.arguments;
            // Logs the method with its categoryId or channelId, so the order of Dart calls can be
            // checked.
            calls.add(call.method + " " + arguments.get(call.method.equals("loadCategoryChannels") ? "categoryId" : "channelId"));
            try {
                if (call.method.equals("loadCategoryChannels")) {
                    // One channel, a, whose template uses {utc}, {duration:1000} and
                    // {start:Y-m-d}.
                    JSONArray channels = new JSONArray().put(new JSONObject().put("id", "a").put("name", "Alpha")
                            .put("streamUrl", URL + "a.m3u8").put("sourceId", "src").put("tvgId", "a.tv")
                            .put("catchupUrlTemplate", URL + "a.m3u8?s={utc}&d={duration:1000}&t={start:Y-m-d}"));
                    result.success(new JSONObject().put("channels", channels).toString());
                } else {
                    // Two programmes: Old, from 3 h to 2 h ago, and News, from 1 h ago to 1 h
                    // ahead.
                    JSONArray programs = new JSONArray()
                            .put(new JSONObject().put("id", "p1").put("title", "Old").put("startMs", now - 3 * HOUR).put("endMs", now - 2 * HOUR))
                            .put(new JSONObject().put("id", "p2").put("title", "News").put("startMs", now - HOUR).put("endMs", now + HOUR));
                    result.success(new JSONObject().put("programs", programs).toString());
                }
            } catch (Exception e) {
                // A failure to build the JSON is reported back to the caller as an error result.
                result.error("test", e.getMessage(), null);
            }
        });
        return PlayerTestSetup.startLivePlayer(new Intent().putExtra("categoryId", "news"), true);
    }

    @Test
    public void withoutAChannelDatabaseTheZappingOverlayShowsTheDartSidesChannelsAndGuide() throws Exception {
        List<String> calls = new ArrayList<>();
        NativePlayerActivity activity = liveWithDartGuide(System.currentTimeMillis(), calls);
        ZappingOverlay overlay = PlayerTestSetup.openZapping(activity);
        // The schedule holds three rows for these two programmes, with Old at index 1.
        await(() -> overlay.scheduleAdapter.getItemCount() == 3);
        assertEquals(1, overlay.channelAdapter.getItemCount());
        assertEquals("Alpha", ((ChannelEntry) overlay.channelAdapter.items.get(0)).name);
        assertEquals("Old", ((ProgramItem) overlay.scheduleAdapter.items.get(1)).program.title);
        // The category's channels are asked for first, then the day guide of channel a.
        assertEquals(Arrays.asList("loadCategoryChannels news", "loadChannelDayEpg a"), calls);
    }

    @Test
    public void aPastProgrammeChosenInTheGuidePlaysFromTheCatchupTemplateUntilBackToLive() throws Exception {
        long now = System.currentTimeMillis();
        NativePlayerActivity activity = liveWithDartGuide(now, new ArrayList<>());
        PlayerTestSetup.openZapping(activity);
        ZappingScheduleAdapter schedule = activity.zappingOverlay.scheduleAdapter;
        await(() -> schedule.getItemCount() == 3);
        // The guide row of the past programme, as the overlay's list lays it out, is clicked.
        RecyclerView rows = activity.zappingOverlay.scheduleRecycler;
        // Without a measure and layout pass the RecyclerView makes no view holders, and the lookup
        // below returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 800);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        SimpleDateFormat utcDay = new SimpleDateFormat("yyyy-MM-dd");
        utcDay.setTimeZone(TimeZone.getTimeZone("UTC"));
        String day = utcDay.format(new Date(now - 3 * HOUR));
        // For Old: {utc} becomes its start in milliseconds, {duration:1000} becomes 3,600,000 /
        // 1000 = 3600, and {start:Y-m-d} becomes its start day written in UTC as yyyy-MM-dd.
        assertEquals(URL + "a.m3u8?s=" + (now - 3 * HOUR) + "&d=3600&t=" + day, activity.playerManager.currentUrl);
        assertTrue(activity.isTimeshifting);
        assertEquals(View.GONE, activity.zappingOverlay.getVisibility());
        activity.liveButton.performClick();
        // The live button drops the template and plays the channel's plain stream URL again.
        assertEquals(URL + "a.m3u8", activity.playerManager.currentUrl);
    }
}
