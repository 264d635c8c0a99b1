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
import unnamed.RendererRecovery;

@RunWith(RobolectricTestRunner.class)
public final class DorromexApplicationTest {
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
        addExit(app, 1000L, "dorromex-ui-impeller-v1", "#00 pc 0042 libflutter.so (impeller::Surface::Present)");

        app.onCreate();

        CallbackRegistry loader = Registry.getInstance().loader;
        assertTrue(loader.initialized);
        assertEquals(Collections.singletonList("--enable-impeller=false"), loader.engineSwitches);
    }

    @Test
    public void onlyConfirmedNewImpellerCrashesOrDeniedTelevisionsChooseSkia() {
        Context context = RuntimeEnvironment.getApplication();
        // A crash elsewhere, or of a Skia session, keeps Impeller; each exit is read once.
        addExit(context, 2000L, "dorromex-ui-impeller-v1", "#00 pc 0042 libc.so (abort)");
        addExit(context, 3000L, "dorromex-ui-skia-v1", "#00 pc 0042 libflutter.so (impeller::Surface::Present)");
        assertFalse(new RendererRecovery(context).shouldUseSkia());
        assertEquals(3000L, context.getSharedPreferences("renderer_recovery", 0).getLong("consumed_through", 0L));

        addExit(context, 2500L, "dorromex-ui-impeller-v1", "impeller");
        assertFalse("older than the watermark", new RendererRecovery(context).shouldUseSkia());

        // A television on the denylist, matched without regard to case; a phone never is.
        shadowOf(context.getPackageManager()).setSystemFeature("android.software.leanback", true);
        ShadowBuild.setModel("g10");
        assertTrue(new RendererRecovery(context).shouldUseSkia());
        shadowOf(context.getPackageManager()).setSystemFeature("android.software.leanback", false);
        assertFalse(new RendererRecovery(context).shouldUseSkia());
    }
}
