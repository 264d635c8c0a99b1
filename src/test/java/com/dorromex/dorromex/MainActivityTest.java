/*
 * Starts MainActivity through Robolectric and calls its Dart-facing channels directly. It checks
 * the answers and the notifications and services those calls produce, along with the static
 * mapping from launch intents to in-app routes.
 */
package com.dorromex.dorromex;

import static com.dorromex.dorromex.DartSide.args;
import static com.dorromex.dorromex.DartSide.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    @Test
    public void startsAndAnswersTheDartSideOnItsChannels() throws InterruptedException {
        // setup takes the activity through create, start and resume before any channel call is
        // made.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(Boolean.FALSE, call(activity, "dorromex/system", "isTV", null).value);
        // An unknown method gets a not-implemented reply instead of an error.
        assertTrue(call(activity, "dorromex/system", "noSuchMethod", null).notImplemented);

        call(activity, "dorromex/download_notifications", "showComplete", args("downloadKey", "k1", "title", "Done"));
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // The id comes from the key: "k1".hashCode() is 107 × 31 + 49 = 3366. The 0xfffffff mask
        // clears the sign bit and the high bits, keeping the id non-negative, and adding 10000
        // gives 13366.
        Notification done = shadowOf(manager).getNotification(("k1".hashCode() & 0xfffffff) + 10000);
        assertEquals("Done", done.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void downloadProgressIsClampedAndCatalogSyncStartsItsService() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A progress of 150 lies above the range and must show as 100.
        call(activity, "dorromex/download_notifications", "updateProgress", args("progress", 150, "title", "Film"));
        // Progress uses the fixed id 101, unlike the per-key ids of completed downloads.
        Notification progress = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(101);
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS));

        assertEquals(Boolean.TRUE, call(activity, "dorromex/catalog_sync", "start", args("title", "Sync")).value);
        // Starting catalog sync launches CatalogSyncKeepAliveService, and with no body argument
        // the intent carries an empty body.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(CatalogSyncKeepAliveService.class.getName(), started.getComponent().getClassName());
        assertEquals("", started.getStringExtra("body"));
        assertEquals(Boolean.FALSE, call(activity, "dorromex/catalog_sync", "heartbeat", null).value);
    }

    @Test
    public void deepLinksBecomeRoutes() {
        // A custom action maps straight to a route.
        assertEquals("/settings/recordings", MainActivity.extractDeepLink(new Intent("com.dorromex.dorromex.OPEN_RECORDINGS")));
        // With the custom scheme, the host becomes the first path segment, the trailing slash is
        // dropped and the query is kept.
        assertEquals("/movie/42?play=1", MainActivity.extractDeepLink(new Intent(Intent.ACTION_VIEW, Uri.parse("dorromex://movie/42/?play=1"))));
        // An https link on the app's link host keeps its path without the trailing slash.
        assertEquals("/series/7", MainActivity.extractDeepLink(new Intent(Intent.ACTION_VIEW, Uri.parse("https://open-link.example/series/7/"))));
        // A link on any other host gives no route.
        assertNull(MainActivity.extractDeepLink(new Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/series/7"))));
    }
}
