/*
 * Tests the catalog sync keep-alive service as the Dart side drives it. Each test calls "start" on
 * dorromex/catalog_sync, takes the service intent the app then started, and runs that service
 * through create and startCommand. The tests check the foreground notification the service posts
 * (id 102, with title and text) and the static runningInstance it keeps. They also check that
 * "heartbeat" answers true only while an instance runs, and when the service stops itself after
 * the last heartbeat.
 */
package com.dorromex.dorromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MethodChannelResult2;

@RunWith(RobolectricTestRunner.class)
public final class CatalogSyncKeepAliveServiceTest {
    private MainActivity activity;

    /** Speaks for the Dart side on dorromex/catalog_sync and returns the reply's value. */
    private Object call(String method, Map<String, Object> arguments) {
        // The reply is read right after invokeMethod, so an answer that comes later, or
        // notImplemented, leaves reply[1] null and the assert fails with the method as its
        // message.
        Object[] reply = {null, null};
        activity.delegate.engine.executor.messenger.invokeMethod("dorromex/catalog_sync", method, arguments, new MethodChannelResult2() {
            @Override public void success(Object result) { reply[0] = result; reply[1] = "ok"; }
            @Override public void error(String code, String message, Object details) { reply[1] = code; }
            @Override public void notImplemented() { }
        });
        assertEquals(method, "ok", reply[1]);
        return reply[0];
    }

    /** Starts the sync through the channel and runs the service with the intent the activity sent. */
    private ServiceController<CatalogSyncKeepAliveService> start(String title, String body) {
        // Built lazily so that a second start in the same test reuses this activity, which the
        // older/newer test needs.
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        Map<String, Object> args = new HashMap<>();
        args.put("title", title);
        args.put("body", body);
        assertEquals(Boolean.TRUE, call("start", args));
        // Takes the intent the activity sent; the service is then created and given startCommand
        // with flags 0 and start id 1.
        Intent sent = shadowOf(activity.getApplication()).getNextStartedService();
        return Robolectric.buildService(CatalogSyncKeepAliveService.class, sent).create().startCommand(0, 1);
    }

    private static String shown(CatalogSyncKeepAliveService service, String extra) {
        // Both extras come from the last foreground notification, which must carry id 102.
        assertEquals(102, shadowOf(service).getLastForegroundNotificationId());
        return shadowOf(service).getLastForegroundNotification().extras.getString(extra);
    }

    @After
    public void clear() {
        // runningInstance is static and outlives a test; clearing it keeps one test's service out
        // of the next.
        CatalogSyncKeepAliveService.runningInstance = null;
    }

    @Test
    public void startGoesForegroundHeartbeatAnswersAndStopClears() {
        ServiceController<CatalogSyncKeepAliveService> controller = start("Syncing", "Channels");
        CatalogSyncKeepAliveService service = controller.get();
        assertEquals("Syncing", shown(service, Notification.EXTRA_TITLE));
        assertEquals("Channels", shown(service, Notification.EXTRA_TEXT));
        assertSame(service, CatalogSyncKeepAliveService.runningInstance);

        // Five seconds after start is still within the keep-alive window, so the heartbeat answers
        // true.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Boolean.TRUE, call("heartbeat", null));

        // "stop" replies null and has the app stop the service; the controller then destroys it so
        // onDestroy runs, and that must clear runningInstance.
        assertNull(call("stop", null));
        assertEquals(CatalogSyncKeepAliveService.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        assertNull(CatalogSyncKeepAliveService.runningInstance);
        assertEquals(Boolean.FALSE, call("heartbeat", null));
    }

    @Test
    public void stopsSixtyToSeventySecondsAfterTheLastHeartbeat() {
        CatalogSyncKeepAliveService service = start("Syncing", "").get();
        // Heartbeat at 50 s; at 105 s, 55 s after it, the service still runs; at 110 s, 60 s after
        // it, it has stopped. Had the timer counted from start, it would already have stopped
        // before the 105 s check.
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        assertEquals(Boolean.TRUE, call("heartbeat", null));
        ShadowLooper.idleMainLooper(55, TimeUnit.SECONDS);
        assertSame(service, CatalogSyncKeepAliveService.runningInstance);
        assertFalse(shadowOf(service).isStoppedBySelf());

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(CatalogSyncKeepAliveService.runningInstance);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void blankTitleShowsAppLabelAndAnOlderInstanceNeverClearsANewerOne() {
        // Null title and body show the app label and an empty text.
        ServiceController<CatalogSyncKeepAliveService> older = start(null, null);
        assertEquals("Dorromex", shown(older.get(), Notification.EXTRA_TITLE));
        assertEquals("", shown(older.get(), Notification.EXTRA_TEXT));

        CatalogSyncKeepAliveService newer = start("  ", "b").get();
        assertSame(newer, CatalogSyncKeepAliveService.runningInstance);
        // Destroying the older instance and removing its task must leave the newer one registered;
        // only the running instance's own task removal clears it.
        older.destroy();
        older.get().onTaskRemoved(null);
        assertSame(newer, CatalogSyncKeepAliveService.runningInstance);
        newer.onTaskRemoved(null);
        assertNull(CatalogSyncKeepAliveService.runningInstance);
    }
}
