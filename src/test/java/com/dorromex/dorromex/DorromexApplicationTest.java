/*
 * Tests that DorromexApplication.onCreate reads the app's earlier native-crash exits and starts
 * the loader with Impeller switched off only for an unread Impeller crash, or on a denylisted
 * television. Both tests share the Registry singleton's loader and the "renderer_recovery"
 * preferences, and each onCreate call sees every exit added before it.
 */
package com.dorromex.dorromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import org.robolectric.shadows.ShadowBuild;

import unnamed.CallbackRegistry;
import unnamed.Registry;

@RunWith(RobolectricTestRunner.class)
public final class DorromexApplicationTest {
    /**
     * Records a native crash of the app's own process in the shadow ActivityManager, with the
     * summary and trace as UTF-8 bytes, so onCreate finds it among the previous run's exits.
     */
    private static void addExit(Context context, long timestamp, String summary, String trace) {
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        shadowOf(manager).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(context.getPackageName()).setReason(ApplicationExitInfo.REASON_CRASH_NATIVE)
                .setTimestamp(timestamp).setProcessStateSummary(summary.getBytes(StandardCharsets.UTF_8))
                .setTraceInputStream(new ByteArrayInputStream(trace.getBytes(StandardCharsets.UTF_8))).build());
    }

    @Test
    public void impellerCrashOnTheLastRunStartsTheLoaderWithImpellerOff() {
        DorromexApplication app = (DorromexApplication) RuntimeEnvironment.getApplication();
        // Both markers match: an Impeller session summary and an impeller frame in libflutter.so,
        // so the loader gets exactly one engine switch.
        addExit(app, 1000L, "dorromex-ui-impeller-v1", "#00 pc 0042 libflutter.so (impeller::Surface::Present)");

        app.onCreate();

        CallbackRegistry loader = Registry.getInstance().loader;
        assertTrue(loader.initialized);
        assertEquals(Collections.singletonList("--enable-impeller=false"), loader.engineSwitches);
    }

    @Test
    public void onlyConfirmedNewImpellerCrashesOrDeniedTelevisionsChooseSkia() {
        DorromexApplication app = (DorromexApplication) RuntimeEnvironment.getApplication();
        CallbackRegistry loader = Registry.getInstance().loader;
        // The loader is a singleton that another test may have started, so it is cleared here to
        // let the assertFalse checks reflect only these onCreate calls.
        loader.initialized = false;
        // A crash elsewhere, or of a Skia session, keeps Impeller; each exit is read once.
        addExit(app, 2000L, "dorromex-ui-impeller-v1", "#00 pc 0042 libc.so (abort)");
        addExit(app, 3000L, "dorromex-ui-skia-v1", "#00 pc 0042 libflutter.so (impeller::Surface::Present)");
        app.onCreate();
        assertFalse(loader.initialized);
        // The watermark takes the newest exit read, 3000, not the last one added.
        assertEquals(3000L, app.getSharedPreferences("renderer_recovery", 0).getLong("consumed_through", 0L));

        // This exit matches, but at 2500 it is not newer than the 3000 watermark, so it is
        // skipped.
        addExit(app, 2500L, "dorromex-ui-impeller-v1", "impeller");
        app.onCreate();
        assertFalse("older than the watermark", loader.initialized);

        // A phone is never on the television denylist; a television on it is, matched without regard to case.
        ShadowBuild.setModel("g10");
        app.onCreate();
        assertFalse(loader.initialized);
        // Only with the leanback feature, which marks the device as a television, does the model
        // "g10" start the loader.
        shadowOf(app.getPackageManager()).setSystemFeature("android.software.leanback", true);
        app.onCreate();
        assertTrue(loader.initialized);
    }
}
