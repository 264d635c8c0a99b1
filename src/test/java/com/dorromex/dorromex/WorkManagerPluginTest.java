/*
 * Checks that MainActivity's engine attaches a WorkManagerPlugin that reads the dispatcher handle
 * from preferences and registers a handler on its channel. It also checks that destroying the
 * activity removes that handler and clears the plugin's binding.
 */
package com.dorromex.dorromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.Defaults;
import unnamed.DispatcherHandlePreferences;
import unnamed.FlutterPlugin;
import unnamed.PlayerContext;
import unnamed.WorkManagerPlugin;

@RunWith(RobolectricTestRunner.class)
public final class WorkManagerPluginTest {
    @Test
    public void theEngineAttachesTheWorkmanagerPluginUntilItIsDestroyed() {
        // commit writes synchronously, before the activity is built, so the plugin finds 42 when
        // it attaches.
        RuntimeEnvironment.getApplication().getSharedPreferences(DispatcherHandlePreferences.PREFERENCES, Context.MODE_PRIVATE)
                .edit().putLong(DispatcherHandlePreferences.HANDLE_KEY, 42L).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        PlayerContext messenger = controller.get().delegate.engine.executor.messenger;
        WorkManagerPlugin plugin = null;
        // Keeps the last WorkManagerPlugin in the engine's plugin list; plugin stays null if there
        // is none, and the next assertion then throws.
        for (FlutterPlugin attached : controller.get().delegate.engine.plugins) {
            if (attached instanceof WorkManagerPlugin) {
                plugin = (WorkManagerPlugin) attached;
            }
        }

        assertEquals(42L, plugin.handle);
        assertTrue(messenger.handlers.containsKey(Defaults.CHANNEL));

        // The lifecycle runs in order up to destroy, after which the channel handler and binding
        // must be gone.
        controller.pause().stop().destroy();
        assertFalse(messenger.handlers.containsKey(Defaults.CHANNEL));
        assertNull(plugin.binding);
    }
}
