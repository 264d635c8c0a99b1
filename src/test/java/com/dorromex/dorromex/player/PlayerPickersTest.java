/*
 * Robolectric tests of the player's pickers: the audio track dialog, the quality choice and the
 * sleep timer, with its "End of content" option, reached from the options menu. Each test starts
 * NativePlayerActivity from intent extras through PlayerTestSetup.startAndLoad, mostly against a
 * loopback HLS server. It opens a dialog, collects the dialog's radio buttons by walking its view
 * tree, clicks one and then advances the paused main looper. It then checks the engine, the stored
 * preferences and the result intent the activity finishes with. The server field is the only state
 * shared across a test, and it is stopped after each one.
 */
package com.dorromex.dorromex.player;

import static com.dorromex.dorromex.player.PlayerTestSetup.startAndLoad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ExoPlaybackEngine;
import unnamed.LocalChannelDb;

@RunWith(RobolectricTestRunner.class)
public final class PlayerPickersTest {
    /**
     * Set by serveFilm and left null by tests that start without a URL, which is why stopServer
     * checks it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of zero stops the server at once instead of waiting for open exchanges to
            // finish.
            server.stop(0);
        }
    }

    /** A local HLS film: a master with two variants, English and German audio and a subtitle rendition. */
    private String serveFilm() throws Exception {
        // Both variants name audio group "a", so both renditions are offered whichever variant
        // plays: English in stereo is listed first and German has six channels.
        String master = "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"English\",LANGUAGE=\"en\",CHANNELS=\"2\",URI=\"en.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"Deutsch\",LANGUAGE=\"de\",CHANNELS=\"6\",URI=\"de.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"s\",NAME=\"English\",LANGUAGE=\"en\",URI=\"subs.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\",AUDIO=\"a\"\nlow.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f,mp4a.40.2\",AUDIO=\"a\"\nhigh.m3u8\n";
        server = PlayerTestSetup.serveFilm(master);
        // The trailing slash lets callers append a playlist name such as "master.m3u8" directly.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static Intent intent() {
        // Every test builds its intent from this base and adds its own extras.
        return new Intent(RuntimeEnvironment.getApplication(), NativePlayerActivity.class).putExtra("title", "Film");
    }

    private static void idle() {
        // Runs every task already due on the paused main looper without moving its clock; delayed
        // work needs idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first walk that appends to found in child order, so list indexes follow the order
     * the buttons are laid out in the dialog.
     */
    private static List<RadioButton> radios(View view, List<RadioButton> found) {
        if (view instanceof RadioButton) {
            found.add((RadioButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                radios(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static List<RadioButton> latestRadios() {
        // Reads only the most recently shown dialog, so it must be called straight after the
        // picker opens.
        return radios(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), new ArrayList<>());
    }

    private static List<String> labels(List<RadioButton> radios) {
        List<String> labels = new ArrayList<>();
        for (RadioButton radio : radios) {
            // A checked button gets a trailing "*", so one list comparison checks both the order
            // and the current choice, as in "English*", "Deutsch".
            labels.add(radio.getText() + (radio.isChecked() ? "*" : ""));
        }
        return labels;
    }

    /** Opens the player menu from the options button and chooses the entry with this label. */
    private static void chooseFromMenu(NativePlayerActivity player, List<String> expectedEntries, String entry) {
        // The options menu hangs off this button; its entries are asserted first, so the index
        // lookup below cannot silently land on the wrong entry.
        player.sleepTimerButton.performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        List<String> entries = new ArrayList<>();
        for (CharSequence item : shadowOf(menu).getItems()) {
            entries.add(item.toString());
        }
        assertEquals(expectedEntries, entries);
        shadowOf(menu).clickOnItem(entries.indexOf(entry));
        // Lets the click's posted work run so the chosen dialog is showing before the caller reads
        // it.
        idle();
    }

    @Test
    public void audioPickerListsTheRenditionsAndSwitchesTheEngineToTheChosenOne() throws Exception {
        NativePlayerActivity player = startAndLoad(intent().putExtra("url", serveFilm() + "master.m3u8"));
        // The engine reference is kept so its audio format can be read again after the switch.
        ExoPlaybackEngine engine = player.playerManager.player;
        assertEquals("en", engine.audioFormat.language);

        player.tracksButtonView.performClick();
        List<RadioButton> radios = latestRadios();
        assertEquals(Arrays.asList("English*", "Deutsch"), labels(radios));
        radios.get(1).performClick();
        // Unlike idle, this moves the looper clock forward by 500 ms, so delayed work from the
        // track switch also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("de", engine.audioFormat.language);
        // Entry 1 is Deutsch, the button just clicked.
        assertEquals(Boolean.TRUE, ((Map) player.audioTracks2.get(1)).get("isSelected"));

        // The choice is remembered for the next start and answers the session as the audio language.
        assertEquals("de", player.getSharedPreferences("FlutterSharedPreferences", 0).getString("flutter.preferred_audio_lang", null));
        // Back finishes the activity, and the result intent carries the same language that was
        // stored.
        player.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("de", shadowOf(player).getResultIntent().getStringExtra("selectedAudioLang"));
    }

    @Test
    public void qualityPickerPlaysTheChosenVariantAndIsOnlyOfferedForSeveral() throws Exception {
        String base = serveFilm();
        // Heights are strings here; each label is built as label, a middle dot and height plus
        // "p", e.g. "SD · 360p".
        String variants = "[{\"id\":\"sd\",\"label\":\"SD\",\"height\":\"360\",\"url\":\"" + base + "low.m3u8\"},"
                + "{\"id\":\"hd\",\"label\":\"HD\",\"height\":\"720\",\"url\":\"" + base + "high.m3u8\"}]";
        // channelId "sd" matches the first variant, so SD is the checked entry.
        NativePlayerActivity player = startAndLoad(intent().putExtra("url", base + "low.m3u8").putExtra("channelId", "sd")
                .putExtra("qualityVariantsJson", variants));
        // With two variants the menu leads with "Choose quality".
        chooseFromMenu(player, Arrays.asList("Choose quality", "Sleep timer", "Lock controls"), "Choose quality");
        List<RadioButton> radios = latestRadios();
        assertEquals(Arrays.asList("SD · 360p*", "HD · 720p"), labels(radios));
        // The chosen variant plays with the headers that the channel database keeps for its channel.
        File dbFile = player.getDatabasePath(LocalChannelDb.DATABASE_NAME);
        // The databases folder may not exist yet in a fresh test app, and opening the file would
        // fail without it.
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.execSQL("CREATE TABLE local_channels (id TEXT, source_id TEXT, source_local_ref TEXT, type TEXT)");
        db.execSQL("CREATE TABLE local_app_meta (key TEXT, value TEXT)");
        db.execSQL("INSERT INTO local_channels VALUES ('hd', 'src', 'r1', 'movie')");
        // Channel hd has source src, type movie and local ref r1, so its headers sit under the key
        // "cache:m3u_playback:src:v1" at entry "movie:r1", giving Referer "box".
        db.execSQL("INSERT INTO local_app_meta VALUES ('cache:m3u_playback:src:v1', '{\"movie:r1\":{\"headers\":{\"Referer\":\"box\"}}}')");
        // Closed before the click so the rows are on disk when the player looks them up.
        db.close();
        radios.get(1).performClick();
        // Polls until the player has switched to the HD playlist, since the switch does not finish
        // within the click.
        PlayerTestSetup.await(() -> (base + "high.m3u8").equals(player.playerManager.currentUrl));
        assertEquals("hd", player.currentChannelId);
        assertEquals(Collections.singletonMap("Referer", "box"), player.streamHeaders);

        // A single variant offers no quality entry.
        NativePlayerActivity single = startAndLoad(intent().putExtra("qualityVariantsJson", "[{\"id\":\"sd\",\"url\":\"" + base + "low.m3u8\"}]"));
        chooseFromMenu(single, Arrays.asList("Sleep timer", "Lock controls"), "Sleep timer");
    }

    @Test
    public void sleepTimerClosesThePlayerWhenItRunsOut() throws Exception {
        // No stream is needed to test the timer.
        NativePlayerActivity player = startAndLoad(intent());
        chooseFromMenu(player, Arrays.asList("Sleep timer", "Lock controls"), "Sleep timer");
        List<RadioButton> radios = latestRadios();
        // Eight choices, and "Off" is checked while no timer runs.
        assertEquals(Arrays.asList("10 minutes", "15 minutes", "20 minutes", "30 minutes", "45 minutes", "1 hour",
                "End of content", "Off*"), labels(radios));
        // Index 1 is 15 minutes.
        radios.get(1).performClick();
        idle();
        // The options button counts down (from the wall clock, which the test's looper time does not move).
        assertTrue(player.endTask.getText().toString().matches("Options · 1[45]:\\d\\d"));
        // Fourteen of the fifteen minutes go by on the looper clock, and the player must still be
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertFalse(player.isFinishing());
        // The fifteenth minute reaches the deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        // completed false together with sleepTimerExpired true tells a timer close apart from
        // playback reaching its end.
        assertFalse(shadowOf(player).getResultIntent().getBooleanExtra("completed", true));
        assertTrue(shadowOf(player).getResultIntent().getBooleanExtra("sleepTimerExpired", false));
    }

    @Test
    public void endOfContentClosesAtTheEndInsteadOfGoingOnToTheNextEpisode() throws Exception {
        // 100 s before the end of the hour-long film; the next episode's countdown would start 36 s before it.
        NativePlayerActivity player = startAndLoad(intent().putExtra("url", serveFilm() + "e1.m3u8").putExtra("hasNextEpisode", true)
                .putExtra("nextEpisodeTriggerPercent", 99).putExtra("startPositionMs", 3500000L));
        chooseFromMenu(player, Arrays.asList("Sleep timer", "Lock controls"), "Sleep timer");
        // Index 6 is "End of content".
        latestRadios().get(6).performClick();
        // After 90 s the position is 3590 s, past the 99 % trigger at 3564 s, yet the next-episode
        // overlay must stay hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertFalse(player.isFinishing());
        assertEquals(View.GONE, player.nextEpisodeOverlay.getVisibility());
        // Fifteen more seconds pass the 3600 s end, so the player closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(player.isFinishing());
        Intent result = shadowOf(player).getResultIntent();
        assertTrue(result.getBooleanExtra("sleepTimerExpired", false));
        assertFalse(result.getBooleanExtra("nextEpisode", true));
        assertTrue(result.getBooleanExtra("reachedEnd", false));
    }

    @Test
    public void sleepTimerChoicesReplaceEachOtherAndOffStopsIt() throws Exception {
        NativePlayerActivity player = startAndLoad(intent());
        chooseFromMenu(player, Arrays.asList("Sleep timer", "Lock controls"), "Sleep timer");
        // Index 0 starts a 10-minute timer.
        latestRadios().get(0).performClick();
        // Reopened, the running timer is checked; end of content replaces it.
        chooseFromMenu(player, Arrays.asList("Sleep timer", "Lock controls"), "Sleep timer");
        assertEquals("10 minutes*", labels(latestRadios()).get(0));
        latestRadios().get(6).performClick();
        // Choosing "End of content" leaves no runnable pending and no countdown in the button
        // label.
        assertNull(player.autoSkipRunnable);
        assertEquals("Options", player.endTask.getText().toString());
        chooseFromMenu(player, Arrays.asList("Sleep timer", "Lock controls"), "Sleep timer");
        assertEquals("End of content*", labels(latestRadios()).get(6));
        // Index 2 is 20 minutes; "Off" at index 7 is chosen right after.
        latestRadios().get(2).performClick();
        chooseFromMenu(player, Arrays.asList("Sleep timer", "Lock controls"), "Sleep timer");
        latestRadios().get(7).performClick();
        assertNull(player.autoSkipRunnable);
        // Twenty-five minutes is longer than the 20-minute timer, so the player still being open
        // shows that "Off" cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(25));
        assertFalse(player.isFinishing());
        assertEquals("Options", player.endTask.getText().toString());

        // A channel list has no end, so it offers no "End of content"; a live channel can be recorded.
        NativePlayerActivity live = PlayerTestSetup.startLivePlayer(new Intent(), false);
        chooseFromMenu(live, Arrays.asList("Sleep timer", "Lock controls", "Record"), "Sleep timer");
        // Without "End of content" there are seven choices, and "Off" moves up to index 6.
        assertEquals(7, latestRadios().size());
        assertEquals("Off*", labels(latestRadios()).get(6));
    }
}
