/*
 * Checks the live player's zapping overlay, the episode browser and the day headers of the
 * programme schedule, each against data the test writes first. guideDb() adds a guide table to the
 * channel database, with programme times stored as epoch seconds around the moment it runs. The
 * player and overlay are started through the shared player setup. Several checks use await()
 * because the channel and schedule lists fill in later, not within the open or key call.
 */
package unnamed;

import static com.dorromex.dorromex.player.PlayerTestSetup.URL;
import static com.dorromex.dorromex.player.PlayerTestSetup.await;
import static com.dorromex.dorromex.player.PlayerTestSetup.emptyChannelDb;
import static com.dorromex.dorromex.player.PlayerTestSetup.openZapping;
import static com.dorromex.dorromex.player.PlayerTestSetup.startLivePlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public final class ZappingTest {
    /**
     * One hour in milliseconds.
     */
    static final long HOUR = 3600000L;

    /** The channel database with its guide table, programme times in seconds. */
    static void guideDb() {
        long now = System.currentTimeMillis();
        SQLiteDatabase db = emptyChannelDb();
        db.execSQL("CREATE TABLE local_epg_programs (id TEXT, source_id TEXT, tvg_id TEXT, title TEXT, description TEXT,"
                + " start_time INTEGER, end_time INTEGER, category TEXT, icon_url TEXT, catchup_id TEXT)");
        // Each row holds id, tvg id, title, and start and end offsets from now in ms. For two.tv,
        // p1 runs from now − 1 h to now + 1 h and p2 from now + 1 h to now + 3 h. p3 ended 29 h
        // ago.
        Object[][] rows = {{"p1", "two.tv", "News", -HOUR, HOUR}, {"p2", "two.tv", "Film", HOUR, 3 * HOUR},
                {"p3", "two.tv", "Old", -30 * HOUR, -29 * HOUR}, {"p4", "one.tv", "Other", -HOUR, HOUR}};
        for (Object[] r : rows) {
            // Divided by 1000 because the table keeps seconds. With now = 1_700_000_000_000, an
            // offset of +HOUR is stored as 1_700_003_600.
            db.execSQL("INSERT INTO local_epg_programs VALUES (?, 'src', ?, ?, 'About', ?, ?, 'Info', NULL, NULL)",
                    new Object[]{r[0], r[1], r[2], (now + (Long) r[3]) / 1000, (now + (Long) r[4]) / 1000});
        }
    }

    @Test
    public void openingTheZappingOverlayListsTheChannelsAndTheFocusedChannelsGuide() throws Exception {
        guideDb();
        // The player starts on two.m3u8, at index 1 of the three channels.
        NativePlayerActivity activity = startLivePlayer(new Intent(), true);
        ZappingOverlay overlay = openZapping(activity);
        await(() -> overlay.scheduleAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, overlay.channelRecycler.getVisibility());
        assertEquals(3, overlay.channelAdapter.getItemCount());
        assertEquals(Integer.valueOf(1), overlay.selectedIndex);
        // Channel two's guide from 12 h back: the day's header, then its two programmes in time
        // order, with the next day's header between them when midnight falls between their starts.
        List items = overlay.scheduleAdapter.items;
        // p3 ended more than 12 h ago, so it is not listed. A header at index 2 means midnight
        // falls between the starts of News and Film, which makes four items instead of three.
        assertEquals(items.get(2) instanceof DateHeaderItem ? 4 : 3, items.size());
        assertTrue(items.get(0) instanceof DateHeaderItem);
        assertEquals("News", ((ProgramItem) items.get(1)).program.title);
        assertEquals("Film", ((ProgramItem) items.get(items.size() - 1)).program.title);
        assertEquals(View.VISIBLE, overlay.scheduleRecycler.getVisibility());
    }

    @Test
    public void choosingAChannelSwitchesTheStreamAndBackClosesTheOverlay() throws Exception {
        guideDb();
        NativePlayerActivity activity = startLivePlayer(new Intent(), true);
        assertEquals(URL + "two.m3u8", activity.playerManager.currentUrl);
        ZappingOverlay overlay = openZapping(activity);
        await(() -> overlay.channelAdapter.getItemCount() == 3);
        // Moving up from index 1 selects channel one and switches the stream straight away, with
        // no confirm key.
        overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(URL + "one.m3u8", activity.playerManager.currentUrl);
        assertEquals(0, activity.currentIndex);
        assertEquals("one", activity.currentChannelId);
        // The guide follows the chosen channel; at the top of the list a further move changes nothing.
        await(() -> overlay.scheduleAdapter.getItemCount() == 2);
        assertEquals("Other", ((ProgramItem) overlay.scheduleAdapter.items.get(1)).program.title);
        overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(Integer.valueOf(0), overlay.selectedIndex);
        // Back hides the overlay but keeps the chosen channel playing.
        overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(URL + "one.m3u8", activity.playerManager.currentUrl);
    }

    @Test
    public void episodesBrowserListsTheSeasonsAndEpisodesOfTheCatalog() throws Exception {
        File catalog = File.createTempFile("catalog", ".json");
        JSONArray episodes = new JSONArray();
        // Written out of order (s1e1, s2e2, s1e2, s2e1), so the assertions test the browser's own
        // ordering by season and episode.
        for (int[] se : new int[][]{{1, 1}, {2, 2}, {1, 2}, {2, 1}}) {
            String key = "s" + se[0] + "e" + se[1];
            episodes.put(new JSONObject().put("key", key).put("season", se[0]).put("episode", se[1])
                    .put("title", key).put("streamUrl", URL + key));
        }
        Files.write(catalog.toPath(), new JSONObject().put("episodes", episodes).toString().getBytes("UTF-8"));
        // A non-live start on episode s2e2, with the catalog file path passed in the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativePlayerActivity.class)
                .putExtra("url", URL + "s2e2").putExtra("title", "s2e2").putExtra("episodeId", "s2e2")
                .putExtra("episodeCatalogPath", catalog.getPath());
        NativePlayerActivity activity = Robolectric.buildActivity(NativePlayerActivity.class, intent).setup().get();
        // The browser opens from the first item of the dialog this button shows.
        activity.sleepTimerButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EpisodeBrowserView browser = (EpisodeBrowserView) shadowOf(dialog).getView();
        await(() -> !browser.episodes.isEmpty());
        assertEquals(Arrays.asList(1, 2), browser.seasons);
        // The playing episode's season shows, its episodes by number.
        assertEquals(1, browser.seasonSpinner.getSelectedItemPosition());
        List<String> keys = new ArrayList<>();
        for (Object episode : browser.visibleEpisodes) {
            keys.add(((JSONObject) episode).optString("key"));
        }
        assertEquals(Arrays.asList("s2e1", "s2e2"), keys);
        assertEquals(View.VISIBLE, browser.episodeList.getVisibility());
        catalog.delete();
    }

    @Test
    public void scheduleDayHeadersReadYesterdayTodayTomorrowThenTheDate() throws Exception {
        // Started without extras; only the overlay's schedule adapter and recycler are used.
        NativePlayerActivity activity = Robolectric.buildActivity(NativePlayerActivity.class).setup().get();
        ZappingScheduleAdapter adapter = activity.zappingOverlay.scheduleAdapter;
        // Noon local time, so adding whole days never crosses into another date, even across a
        // one-hour daylight-saving shift.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        List programs = new ArrayList();
        // The days are given out of order; the adapter sorts them to −1, 0, 1, 3, giving
        // Yesterday, Today, Tomorrow and then a date three days ahead.
        for (int day : new int[]{3, 1, -1, 0}) {
            // HOUR is long, so for day 3 the product 72 * 3_600_000 = 259_200_000 is computed in
            // long arithmetic.
            long start = noon.getTimeInMillis() + day * 24 * HOUR;
            programs.add(new ZappingProgram("d" + day, "t", null, null, null, start, start + HOUR, null));
        }
        adapter.setSchedule(null, programs);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 1 marks a header row, and only those rows are bound and read.
            if (adapter.getItemViewType(i) == 1) {
                // Each header gets its own holder, made and bound the way the RecyclerView would
                // do it, without laying out the list.
                ItemViewHolder holder = adapter.onCreateViewHolder(activity.zappingOverlay.scheduleRecycler, 1);
                adapter.onBindViewHolder(holder, i);
                labels.add(((TextViewHolder) holder).textView.getText().toString());
            }
        }
        assertEquals(4, labels.size());
        assertEquals(Arrays.asList("Yesterday", "Today", "Tomorrow"), labels.subList(0, 3));
        // The fourth label, three days ahead, must be a date rather than a relative word: it
        // starts with a capital letter and not with "To". On failure the label itself is shown.
        assertTrue(labels.get(3), Character.isUpperCase(labels.get(3).charAt(0)) && !labels.get(3).startsWith("To"));
    }
}
