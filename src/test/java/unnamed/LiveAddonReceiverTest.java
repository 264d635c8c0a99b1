/*
 * Starts the main activity and asks it, over the exoplayer method channel, to open the in-app mini
 * player. It then checks which session-state broadcasts reach Dart on the player session channel.
 * The fake Dart handler records each call as its method name plus its presentation argument, so
 * the expected list shows both what was relayed and in what order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorromex.dorromex.MainActivity;
import com.dorromex.dorromex.player.NativeMiniPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The player session's receivers, which MainActivity registers, relay player broadcasts to Dart. */
@RunWith(RobolectricTestRunner.class)
public final class LiveAddonReceiverTest {
    @Test
    public void backInTheMiniPlayerTellsDartThePlayerIsMinimized() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerContext messenger = main.delegate.engine.executor.messenger;
        List<String> dartSide = new ArrayList<>();
        messenger.setDartHandler("dorromex/native_player_session",
                (call, result) -> dartSide.add(call.method + " " + ((Map) call.arguments).get("presentation")));
        Map<String, Object> args = new HashMap<>();
        args.put("url", "http://127.0.0.1:9/film.m3u8");
        args.put("sessionId", "s1");
        // With inAppMiniPlayer set, startPlayer is expected to launch NativeMiniPlayerActivity,
        // which the assertion below checks.
        args.put("skipConcurrencyCheck", true);
        args.put("inAppMiniPlayer", true);
        messenger.invokeMethod("dorromex/exoplayer", "startPlayer", args, null);
        ShadowLooper.idleMainLooper();
        Intent launched = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(NativeMiniPlayerActivity.class.getName(), launched.getComponent().getClassName());
        NativeMiniPlayerActivity mini = Robolectric.buildActivity(NativeMiniPlayerActivity.class, launched).setup().get();
        ShadowLooper.idleMainLooper();
        // Drops any calls made while the mini player started, so only what follows is counted.
        dartSide.clear();

        // A broadcast that names another session, or an unknown presentation, is not relayed.
        for (String[] state : new String[][] {{"old", "minimized"}, {"s1", "pip"}}) {
            main.sendBroadcast(new Intent("com.dorromex.dorromex.player.SESSION_STATE").setPackage(main.getPackageName())
                    .putExtra("sessionId", state[0]).putExtra("presentation", state[1]));
        }
        // Back in the mini player must yield exactly one relayed call, minimized, for session s1,
        // and the controller must record the minimized state. The two earlier broadcasts add
        // nothing to the list.
        mini.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("nativePresentationChanged minimized"), dartSide);
        assertTrue(main.playerController.minimized);
    }
}
