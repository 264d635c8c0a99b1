/*
 * Robolectric tests of how NativePlayerActivity wires back navigation and the zapping overlay. One
 * test checks that back right after setup finishes the activity with the start position in its
 * result. The others open the zapping overlay on a live player through PlayerTestSetup helpers and
 * check its channel list. That list is filled either from the channels the intent brought or, when
 * a channel database is present, from its rows after hidden and grouped channels are filtered out.
 * Because the list fills in the background, assertions on it wait through await.
 */
package com.dorromex.dorromex.player;

import static com.dorromex.dorromex.player.PlayerTestSetup.URL;
import static com.dorromex.dorromex.player.PlayerTestSetup.await;
import static com.dorromex.dorromex.player.PlayerTestSetup.emptyChannelDb;
import static com.dorromex.dorromex.player.PlayerTestSetup.openZapping;
import static com.dorromex.dorromex.player.PlayerTestSetup.startLivePlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ChannelEntry;
import unnamed.ZappingOverlay;

@RunWith(RobolectricTestRunner.class)
public final class PlayerScreenWiringTest {
    /**
     * Keeps the adapter's order, so tests can assert the listed sequence as well as its content.
     */
    static List<String> listedNames(ZappingOverlay overlay) {
        List<String> names = new ArrayList<>();
        for (Object item : overlay.channelAdapter.items) {
            names.add(((ChannelEntry) item).name);
        }
        return names;
    }

    @Test
    public void backAnswersTheSessionWithThePosition() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativePlayerActivity.class)
                .putExtra("url", URL + "film.m3u8").putExtra("startPositionMs", 65000L);
        // setup() takes the activity through create, start and resume before back is pressed.
        NativePlayerActivity activity = Robolectric.buildActivity(NativePlayerActivity.class, intent).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(65000L, shadowOf(activity).getResultIntent().getLongExtra("lastPositionMs", 0L));
    }

    @Test
    public void downKeyOpensZappingOnTheIntentChannelsAndBackClosesIt() throws Exception {
        NativePlayerActivity activity = startLivePlayer(new Intent(), false);
        ZappingOverlay overlay = openZapping(activity);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // No channel database: the channels the intent brought, the playing one selected.
        await(() -> overlay.channelAdapter.getItemCount() == 3);
        assertEquals(Integer.valueOf(1), overlay.selectedIndex);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, overlay.getVisibility());
        // Back only closes the overlay while it is showing; the activity keeps running.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void zappingListsTheCategoryFromTheChannelDatabase() throws Exception {
        SQLiteDatabase db = emptyChannelDb();
        // id, name, hidden flag, group key, categories with their user order
        Object[][] rows = {{"a", "Alpha", 0, "", "news", 2L}, {"b", "Beta", 0, "", "news", 1L, "adult", 1L},
                {"c", "Gamma", 0, "", "news", null}, {"d", "Delta", 1, "", "news", 0L},
                {"e1", "Echo", 0, "echo", "news", 1L}, {"e2", "Echo HD", 0, "echo", "sport", 4L}};
        for (Object[] r : rows) {
            // Each row binds the id, hidden flag, name twice, a logo URL, a stream URL under URL,
            // the id again and the group key; every channel gets source 'src'.
            db.execSQL("INSERT INTO local_channels VALUES (?, 'live', ?, ?, ?, NULL, ?, ?, 0, 0, 0, 'src', ?, NULL, NULL, ?, '')",
                    new Object[]{r[0], r[2], r[1], r[1], URL + r[0] + ".png", URL + r[0], r[0], r[3]});
            // Categories come in pairs from index 4: Beta yields (b, news, 1) and (b, adult, 1),
            // while Gamma yields (c, news, null).
            for (int i = 4; i < r.length; i += 2) {
                db.execSQL("INSERT INTO local_channel_categories VALUES (?, ?, ?)", new Object[]{r[0], r[i], r[i + 1]});
            }
        }
        // The category ids carry stray spaces around the commas, and adult is hidden through the
        // JSON list.
        NativePlayerActivity activity = startLivePlayer(new Intent().putExtra("categoryId", "news, sport ,adult")
                .putExtra("hiddenCategoryIdsJson", "[\"adult\"]"), false);
        ZappingOverlay overlay = openZapping(activity);
        await(() -> overlay.channelAdapter.getItemCount() == 3);
        // Beta sits in a hidden category, Delta is hidden, Echo's two sources make one entry,
        // and a channel without a category order comes last.
        assertEquals(Arrays.asList("Echo", "Alpha", "Gamma"), listedNames(overlay));
        // The merged Echo entry shows the logo of its e1 source.
        assertEquals(URL + "e1.png", ((ChannelEntry) overlay.channelAdapter.items.get(0)).logoUrl);
        // Choosing a listed channel plays it, once its sources are looked up in the database.
        overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        await(() -> (URL + "a").equals(activity.playerManager.currentUrl));
    }
}
