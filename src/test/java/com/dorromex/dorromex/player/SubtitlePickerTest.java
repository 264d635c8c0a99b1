/*
 * Drives the native player's tracks dialog under Robolectric against a loopback HTTP server that
 * serves an HLS master with one English subtitle rendition. Each test starts the activity through
 * startFilm, opens the dialog by clicking tracksButtonView, and finds entries by walking the
 * latest AlertDialog's view tree for plain text views whose label matches. The tests check four
 * things: picking English or off updates subtitleTracks, the track selector and the result intent;
 * a size choice is stored and applied to subtitleView; the pack search without a TMDB id only
 * shows a toast; and with one, the chosen file is downloaded and attached to the playing item. The
 * server field is shared, so startFilm must run before pickFromThePack adds its /api context to
 * it.
 */
package com.dorromex.dorromex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dorromex.dorromex.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PlaybackItem;
import unnamed.SubtitleConfig;

@RunWith(RobolectricTestRunner.class)
public final class SubtitlePickerTest {
    /**
     * Assigned by startFilm; pickFromThePack reads its port and adds a context to it, and
     * stopServer stops it after each test.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // Null when a test failed before startFilm assigned the server, so there is nothing to
        // stop.
        if (server != null) {
            server.stop(0);
        }
    }

    private NativePlayerActivity startFilm() throws Exception {
        // With an empty Intent, putExtras adds nothing, so the player gets only the title and url.
        return startFilm(new Intent());
    }

    /** Starts the player on a local HLS film whose master has an English subtitle rendition, with these extras too. */
    private NativePlayerActivity startFilm(Intent extras) throws Exception {
        // The single variant names group "s" in its SUBTITLES attribute, tying it to the English
        // rendition that englishSelected reads at index 0 of subtitleTracks.
        String master = "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"s\",NAME=\"English\",LANGUAGE=\"en\",URI=\"subs.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\",SUBTITLES=\"s\"\nlow.m3u8\n";
        server = PlayerTestSetup.serveFilm(master);
        // The extras go in first and title and url are put after them, so an extras Intent
        // carrying either key would be overwritten.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativePlayerActivity.class).putExtras(extras).putExtra("title", "Film")
                .putExtra("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/master.m3u8");
        return PlayerTestSetup.startAndLoad(intent);
    }

    /** The plain text options (not the audio radios) of the latest dialog, by label. */
    private static List<TextView> options(View view, List<TextView> found) {
        // CompoundButton is excluded because radio buttons and checkboxes are TextView subclasses
        // too; only plain labels are collected.
        if (view instanceof TextView && !(view instanceof CompoundButton)) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            // Children are visited depth first and in order, so found keeps the order in which the
            // dialog lays them out.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                options(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static TextView option(String label) {
        // Only the most recently shown AlertDialog is searched, so after a click opens a new list,
        // this finds that list's entries; with duplicate labels the first one wins.
        for (TextView option : options(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), new ArrayList<>())) {
            if (option.getText().toString().equals(label)) {
                return option;
            }
        }
        // Fails the test with the missing label in the message instead of returning null.
        throw new AssertionError("No option " + label);
    }

    private static Object englishSelected(NativePlayerActivity player) {
        // Entries of subtitleTracks are read as raw maps; a missing "isSelected" key yields null,
        // which then fails the Boolean comparisons.
        return ((Map) player.subtitleTracks.get(0)).get("isSelected");
    }

    @Test
    public void choosingASubtitleTrackTurnsItOnAndOffDisablesText() throws Exception {
        NativePlayerActivity player = startFilm();
        // Before any choice the English track is offered but not selected.
        assertEquals(Boolean.FALSE, englishSelected(player));

        player.tracksButtonView.performClick();
        assertTrue(option("Subtitles off").isSelected());
        option("English").performClick();
        // Runs main-looper tasks due within the next 500 ms, so the effects of the click are
        // applied before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Boolean.TRUE, englishSelected(player));
        // The dialog is queried again after the click, so these checks see the marks it shows
        // after the choice.
        assertTrue(option("English").isSelected());
        assertFalse(option("Subtitles off").isSelected());

        // Reopened, the playing track is marked; off disables text in the engine.
        player.tracksButtonView.performClick();
        assertTrue(option("English").isSelected());
        option("Subtitles off").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Boolean.FALSE, englishSelected(player));
        assertTrue(player.playerManager.trackSelector.parameters.disabledTrackTypes.contains(3));
        // The result intent is read only after back is dispatched; with subtitles off its
        // selectedSubtitleLang is "no".
        player.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("no", shadowOf(player).getResultIntent().getStringExtra("selectedSubtitleLang"));
    }

    @Test
    public void subtitleSizeIsSavedAndAppliedAndThePackSearchNeedsATitleId() throws Exception {
        NativePlayerActivity player = startFilm();
        player.tracksButtonView.performClick();
        AlertDialog tracks = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing the size entry dismisses the tracks dialog and opens a size list, which becomes
        // the latest dialog that option() searches.
        option("Subtitle size").performClick();
        assertFalse(tracks.isShowing());
        // With nothing saved yet, 100 % is the marked size.
        assertTrue(option("100 %").isSelected());
        option("150 %").performClick();
        // The default of 0 tells a missing preference apart from the saved 150.
        assertEquals(150, player.getSharedPreferences("subtitle_settings", 0).getInt("textSizePercent", 0));
        assertTrue(option("150 %").isSelected());
        assertFalse(option("100 %").isSelected());
        // At 150 % the test expects 30 sp, converted to pixels with the same display metrics
        // because getTextSize reports pixels; 0.01 allows for float rounding.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, player.getResources().getDisplayMetrics());
        assertEquals(expected, player.subtitleView.getTextSize(), 0.01f);

        // Without a TMDB id the pack search only closes the dialog and says so.
        player.tracksButtonView.performClick();
        // Reopening shows a new dialog, so tracks is reassigned to check that this one is
        // dismissed.
        tracks = ShadowAlertDialog.getLatestAlertDialog();
        option("Search subtitles").performClick();
        assertFalse(tracks.isShowing());
        // startFilm() passes no tmdbId extra, so the search shows this toast instead of sending
        // any request.
        assertEquals(player.getString(R.string.subtitle_packs_no_tmdb_id), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePackSearchListsTheServicesFilesAndTheChosenOneIsDownloadedAndShown() throws Exception {
        // tmdbId 7 becomes the tmdb_id query and osJwt j1 the Bearer token seen in every request.
        NativePlayerActivity player = startFilm(new Intent().putExtra("tmdbId", 7).putExtra("channelId", "film1").putExtra("osJwt", "j1"));
        // In order: the search by tmdb_id, a POST asking to download file_id 11 from the search
        // answer, then a GET of the link the download answer returned.
        assertEquals(Arrays.asList("GET /api/subtitles?tmdb_id=7 Bearer j1", "POST /api/download?file_id=11 Bearer j1",
                "GET /api/file.srt Bearer j1"), pickFromThePack(player, "film.srt"));
        // The saved file holds the served SRT body byte for byte, read through the path of the
        // attached config's uri.
        assertEquals("1\n00:00:01,000 --> 00:00:02,000\nHello\n",
                new String(Files.readAllBytes(new File(openSubtitle(player).uri.getPath()).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aPackFileNamedInAFolderIsSavedInTheSubtitlesFolder() throws Exception {
        NativePlayerActivity player = startFilm(new Intent().putExtra("tmdbId", 7).putExtra("channelId", "film1").putExtra("osJwt", "j1"));
        // Its extension, what follows the name's last dot, holds a folder separator.
        pickFromThePack(player, "Film.2020/English");
        // Though the name holds a slash, the file's parent is exactly the subtitles folder in the
        // cache dir.
        assertEquals(new File(player.getCacheDir(), "subtitles"), new File(openSubtitle(player).uri.getPath()).getParentFile());
    }

    /** Searches the service for the film's one file, named so, and picks it; the requests that the service got. */
    private List<String> pickFromThePack(NativePlayerActivity player, String fileName) throws Exception {
        // The subtitle service is served by the same loopback server as the film, under /api.
        String api = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
        List<String> asked = new ArrayList<>();
        Map<String, String> answers = new HashMap<>();
        // One result with release "Film.2020" and one file, id 11, named fileName; the release
        // text is the label clicked in the result list.
        answers.put("/api/subtitles", "{\"data\":[{\"attributes\":{\"release\":\"Film.2020\",\"language\":\"en\","
                + "\"download_count\":5,\"files\":[{\"file_id\":11,\"file_name\":\"" + fileName + "\"}]}}]}");
        // The download link points back at this server, so the file fetch is recorded in asked
        // too.
        answers.put("/api/download", "{\"link\":\"" + api + "/file.srt\"}");
        answers.put("/api/file.srt", "1\n00:00:01,000 --> 00:00:02,000\nHello\n");
        // Each /api request is logged as method, URI with query, and Authorization header before
        // it is answered from answers by path.
        server.createContext("/api", exchange -> {
            asked.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = answers.get(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // The service address is a setting; by default it is the subtitle service itself.
        player.getSharedPreferences("opensubtitles", 0).edit().putString("api_url", api).commit();

        player.tracksButtonView.performClick();
        option("Search subtitles").performClick();
        // Waits until exactly one request, the search, has arrived and its results are listed; no
        // download may start before a file is picked.
        PlayerTestSetup.await(() -> asked.size() == 1 && hasOption("Film.2020"));
        option("Film.2020").performClick();
        // Finishes once the downloaded subtitle is attached to the current media item.
        PlayerTestSetup.await(() -> openSubtitle(player) != null);
        return asked;
    }

    private static boolean hasOption(String label) {
        // Same walk as option(), but it returns false instead of throwing, so await can poll it
        // while results are still loading.
        for (TextView option : options(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), new ArrayList<>())) {
            if (option.getText().toString().equals(label)) {
                return true;
            }
        }
        return false;
    }

    /** The downloaded subtitle that the playing item carries, or null. */
    private static SubtitleConfig openSubtitle(NativePlayerActivity player) {
        // Null before an item is loaded, in which case the loop runs over an empty list and null
        // is returned.
        PlaybackItem item = player.playerManager.player.getCurrentMediaItem();
        for (Object config : item != null ? item.source.subtitleConfigs : new ArrayList<>()) {
            // Only a config whose source is "OpenSubtitles" counts; the first such one is
            // returned.
            if ("OpenSubtitles".equals(((SubtitleConfig) config).source)) {
                return (SubtitleConfig) config;
            }
        }
        return null;
    }
}
