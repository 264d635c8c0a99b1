/*
 * Checks that, with the touchscreen feature turned off, a startPlayer request that asks for the
 * in-app mini player launches the full NativePlayerActivity instead.
 */
package com.dorromex.dorromex;

import static com.dorromex.dorromex.DartSide.args;
import static com.dorromex.dorromex.DartSide.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorromex.dorromex.player.NativePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player session's mini player choice, as MainActivity's session channel makes it. */
@RunWith(RobolectricTestRunner.class)
public final class MiniPlayerChoiceTest {
    @Test
    public void withoutTouchscreenAMiniPlayerRequestWithoutChannelsOpensTheFullPlayer() {
        // Set before the activity is built, so MainActivity sees no touchscreen from its first
        // check onward.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.touchscreen", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        send(main.delegate.engine.executor.messenger, "dorromex/exoplayer", "startPlayer", args("url", "http://127.0.0.1:9/film.m3u8",
                "sessionId", "s1", "skipConcurrencyCheck", true, "inAppMiniPlayer", true));
        // The player is launched for a result, which is how startPlayer's answer gets back.
        Intent launched = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(NativePlayerActivity.class.getName(), launched.getComponent().getClassName());
        // The default is true, so this fails if the extra is missing: it must be present and
        // false.
        assertFalse(launched.getBooleanExtra("inAppMiniPlayer", true));
    }
}
