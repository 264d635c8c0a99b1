/*
 * Plays live channels from a seeded channel database. Zapping onto a channel offered by several
 * sources must open a quality picker, play the chosen source, and save the choice in Flutter's
 * shared preferences, so a later visit plays it without asking. channelDb() fills the database
 * that the zapping overlay reads. The test then steers the overlay with D-pad keys and reads the
 * picker's radio buttons out of the dialog view.
 */
package unnamed;

import static com.dorromex.dorromex.player.PlayerTestSetup.URL;
import static com.dorromex.dorromex.player.PlayerTestSetup.await;
import static com.dorromex.dorromex.player.PlayerTestSetup.emptyChannelDb;
import static com.dorromex.dorromex.player.PlayerTestSetup.openZapping;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public final class LiveQualityPathTest {
    /** Category "news": channel one from source a, channel two from sources a (HD), b (4K) and c (FHD). */
    static void channelDb() {
        SQLiteDatabase db = emptyChannelDb();
        // Each row is id, name, source, grouping value, quality and position in the category. The
        // three two_* rows share the grouping value "two", and the saved preference key
        // live_quality_two is built from it.
        String[][] rows = {{"one", "One", "a", "", "HD", "1"}, {"two_a", "Two", "a", "two", "HD", "2"},
                {"two_b", "Two", "b", "two", "4K", "2"}, {"two_c", "Two", "c", "two", "FHD", "2"}};
        for (String[] r : rows) {
            // Column order follows the table from emptyChannelDb. Each stream URL is URL plus the
            // row id, which lets the currentUrl assertions tell the sources apart.
            db.execSQL("INSERT INTO local_channels VALUES (?, 'live', 0, ?, NULL, NULL, NULL, ?, 0, 0, 0, ?, ?, NULL, NULL, ?, ?)",
                    new Object[]{r[0], r[1], URL + r[0], r[2], r[0], r[3], r[4]});
            // The last value puts channel one first and every row of channel two second in the
            // news category.
            db.execSQL("INSERT INTO local_channel_categories VALUES (?, 'news', ?)", new Object[]{r[0], r[5]});
        }
    }

    @Test
    public void choosingAChannelWithSeveralSourcesOffersTheQualitiesThenPlaysTheSavedOne() throws Exception {
        channelDb();
        JSONArray channels = new JSONArray();
        // The intent lists only "one" and "two_a"; the other two sources of channel two come from
        // the database alone.
        for (String id : new String[]{"one", "two_a"}) {
            channels.put(new JSONObject().put("id", id).put("name", id).put("streamUrl", URL + id).put("sourceId", "a"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativePlayerActivity.class)
                .putExtra("sessionId", "s1").putExtra("channelsJson", channels.toString()).putExtra("currentIndex", 0)
                .putExtra("isLive", true).putExtra("channelId", "one").putExtra("categoryId", "news");
        NativePlayerActivity activity = Robolectric.buildActivity(NativePlayerActivity.class, intent).setup().get();
        await(() -> activity.playerManager.currentUrl != null);
        // The zapping overlay opens and reads the category from the channel database.
        ZappingOverlay overlay = openZapping(activity);
        // Two items: the three two_* rows show as one channel.
        await(() -> overlay.channelAdapter.getItemCount() == 2);

        // Channel two has three sources and nothing is saved: the quality picker offers them from the lowest quality up.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The radio group is the second child of the first child of the dialog's view, so a layout
        // change there breaks this path.
        RadioGroup group = (RadioGroup) ((ViewGroup) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0)).getChildAt(1);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            labels.add(((RadioButton) group.getChildAt(i)).getText().toString());
        }
        // Sorted lowest first even though the rows give HD, 4K, FHD.
        assertEquals(Arrays.asList("HD", "FHD", "4K"), labels);
        // Still on channel one: opening the picker does not switch the stream.
        assertEquals(URL + "one", activity.playerManager.currentUrl);

        // Choosing 4K plays source b and saves the choice for the group.
        ((RadioButton) group.getChildAt(2)).performClick();
        assertEquals(URL + "two_b", activity.playerManager.currentUrl);
        // The saved value is quality and source joined by '|', under a key built from the grouping
        // value "two".
        assertEquals("4K|b", activity.getSharedPreferences("FlutterSharedPreferences", 0)
                .getString("flutter.live_quality_two", null));

        assertEquals(2, activity.currentIndex);
        // Channel two again: the saved 4K source plays, no picker (the choice first points at source a, index 1).
        openZapping(activity);
        overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(1, activity.currentIndex);
        await(() -> activity.currentIndex == 2);
        assertEquals(URL + "two_b", activity.playerManager.currentUrl);
        // The same picker is still the latest dialog, so none was opened this time.
        assertSame(picker, ShadowAlertDialog.getLatestAlertDialog());
    }
}
