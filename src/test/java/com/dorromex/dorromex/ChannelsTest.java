package com.dorromex.dorromex;

import static com.dorromex.dorromex.DartSide.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.tv.TvContract;
import android.net.Uri;
import android.provider.Settings;

import com.dorromex.dorromex.DartSide.Reply;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DnsOverHttpsResolver;
import unnamed.DnsProvider;
import unnamed.DohResolverServer;

@RunWith(RobolectricTestRunner.class)
public final class ChannelsTest {
    private static final String HAPTICS = "dorromex/haptics", DNS = "dorromex/dns", LOGS = "dorromex/player_logs",
            WN = "dorromex/watch_next", VB = "dorromex/volume_brightness";

    private MainActivity activity;

    /** Speaks for the Dart side; a background task's reply is awaited (bounded). */
    private Reply call(String channel, String method, Object arguments) throws InterruptedException {
        return DartSide.call(this.activity, channel, method, arguments);
    }

    private void start() {
        this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void hapticsPerformsKnownIntentsOnly() throws Exception {
        start();
        // A known intent name performs feedback on the decor view, seen here as feedback constant
        // 26. An unknown name, or a map in place of a string, is INVALID_INTENT, and "vibrate" is
        // not a method of this channel.
        assertNull(call(HAPTICS, "perform", "menuOpen").errorCode);
        assertEquals(26, shadowOf(activity.getWindow().getDecorView()).lastHapticFeedbackPerformed());

        assertEquals("INVALID_INTENT", call(HAPTICS, "perform", "tap").errorCode);
        assertEquals("INVALID_INTENT", call(HAPTICS, "perform", args("intent", "action")).errorCode);
        assertTrue(call(HAPTICS, "vibrate", "action").notImplemented);
    }

    @Test
    public void dnsLookupAsksTheResolverForBothRecordTypesAndCachesTheAnswer() throws Exception {
        DohResolverServer resolver = new DohResolverServer();
        DnsOverHttpsResolver.resolvers.put("loopback", new DnsProvider(resolver.url(), "Loopback"));
        try {
            start();
            Reply reply = call(DNS, "lookup", args("resolver", "loopback", "host", "localhost"));
            assertEquals("127.0.0.1", ((List<?>) reply.value).get(0));
            assertEquals(2, resolver.questions.get());
            // Host names are cached case-insensitively per resolver.
            assertEquals(reply.value, call(DNS, "lookup", args("resolver", "loopback", "host", "LOCALHOST")).value);
            assertEquals(2, resolver.questions.get());

            // A name the resolver cannot answer and an unknown resolver id both fail the lookup,
            // while a missing host is an argument error.
            assertEquals("DNS_LOOKUP_FAILED", call(DNS, "lookup", args("resolver", "loopback", "host", "nowhere.invalid")).errorCode);
            assertEquals("DNS_LOOKUP_FAILED", call(DNS, "lookup", args("resolver", "nowhere", "host", "localhost")).errorCode);
            assertEquals("INVALID_ARGS", call(DNS, "lookup", args("resolver", "loopback")).errorCode);
            assertTrue(call(DNS, "resolve", null).notImplemented);
        } finally {
            resolver.server.stop(0);
        }
    }

    /** player_logs.json as the reader expects it. */
    private File writeLogs(String json) throws Exception {
        return Files.write(new File(activity.getFilesDir(), "player_logs.json").toPath(), json.getBytes(StandardCharsets.UTF_8)).toFile();
    }

    @Test
    public void persistedPlayerLogsAreReadAndCleared() throws Exception {
        start();
        // Two entries in the fields the reader expects: timestampMs, level, tag and message.
        File file = writeLogs("[{\"timestampMs\":1700000000000,\"level\":\"W\",\"tag\":\"Player\",\"message\":\"stall\"},"
                + "{\"timestampMs\":1700000000500,\"level\":\"I\",\"tag\":\"Player\",\"message\":\"resumed\"}]");

        List<?> logs = (List<?>) call(LOGS, "getPersistedLogs", null).value;
        assertEquals(2, logs.size());
        Map<?, ?> first = (Map<?, ?>) logs.get(0);
        // timestampMs comes back under "ts" as a long; level, tag and message keep their names.
        assertEquals(1700000000000L, first.get("ts"));
        assertEquals(Arrays.asList("W", "Player", "stall"), Arrays.asList(first.get("level"), first.get("tag"), first.get("message")));

        // Clearing deletes the file, and a read with no file gives an empty list.
        call(LOGS, "clearPersistedLogs", null);
        assertFalse(file.exists());
        assertEquals(0, ((List<?>) call(LOGS, "getPersistedLogs", null).value).size());
    }

    @Test
    public void oneBadPlayerLogEntryDropsAllAndOtherMethodsAreNotImplemented() throws Exception {
        start();
        // The second entry has no tag, and the reply is an empty list, not the one valid entry.
        writeLogs("[{\"timestampMs\":1,\"level\":\"I\",\"tag\":\"P\",\"message\":\"ok\"},{\"timestampMs\":2,\"level\":\"I\",\"message\":\"no tag\"}]");
        assertEquals(0, ((List<?>) call(LOGS, "getPersistedLogs", null).value).size());
        assertTrue(call(LOGS, "appendLog", null).notImplemented);
    }

    @Test
    public void firebaseInitialisedByTheDartSideLetsThePushInstallationBeDeleted() throws Exception {
        start();
        // Initialises Firebase on the firebase_core channel as the Dart plugin would; the reply
        // map's "name" is the app name.
        Reply app = call("plugins.flutter.io/firebase_core", "Firebase#initializeApp", args("appName", "[DEFAULT]",
                "options", args("apiKey", "key", "appId", "1:1:android:1", "projectId", "dorromex")));
        assertEquals("[DEFAULT]", ((Map<?, ?>) app.value).get("name"));
        Reply deleted = call("dorromex/system", "deletePushInstallation", null);
        assertNull(deleted.errorCode);
    }

    /** The system's TV provider, as far as the Watch Next table goes: one in-memory table. */
    public static final class TvProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database that lasts as long as this provider.
            this.db = SQLiteDatabase.create(null);
            this.db.execSQL("CREATE TABLE w (_id INTEGER PRIMARY KEY, internal_provider_id, title, short_description, poster_art_uri,"
                    + " thumbnail_uri, type, watch_next_type, last_playback_position_millis, duration_millis, season_display_number,"
                    + " episode_display_number, episode_title, last_engagement_time_utc_millis, intent_uri)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The URI and sort order are ignored; ordering by _id returns rows in insertion order.
            return this.db.query("w", projection, selection, selectionArgs, null, null, "_id");
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, this.db.insert("w", null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Update and delete address one row by the id at the end of the URI; selection is
            // ignored.
            return this.db.update("w", values, "_id=?", new String[] {uri.getLastPathSegment()});
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return this.db.delete("w", "_id=?", new String[] {uri.getLastPathSegment()});
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private String watchNextRows() {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = activity.getContentResolver().query(TvContract.WatchNextPrograms.CONTENT_URI,
                new String[] {"internal_provider_id || ':' || title || ':' || type || ':' || last_playback_position_millis"}, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(0)).append(';');
            }
        }
        return rows.toString();
    }

    @Test
    public void watchNextRowsAreUpsertedSyncedAndRemoved() throws Exception {
        Robolectric.setupContentProvider(TvProvider.class, TvContract.AUTHORITY);
        start();
        // progressMs is accepted as an Integer here and as a Long below. The second upsert for the
        // same id replaces the row: one row is left, with the new title, type 3 for "episode" and
        // 9000.
        assertEquals(true, call(WN, "upsertWatchNext", args("id", "m1", "title", "Film", "progressMs", 5000)).value);
        call(WN, "upsertWatchNext", args("id", "m1", "title", "Film (cut)", "contentType", "episode", "progressMs", 9000L));
        assertEquals("m1:Film (cut):3:9000;", watchNextRows());

        List<Object> items = Arrays.asList(args("id", "s2", "title", "Show", "contentType", "series"), args("id", "m3", "title", "Other"));
        // Sync replaces the whole table. m1 is gone, s2 and m3 follow the list order, "series" is
        // stored as type 1, no contentType as 0, and a missing progress as 0.
        assertEquals(true, call(WN, "syncWatchNextItems", args("items", items)).value);
        assertEquals("s2:Show:1:0;m3:Other:0:0;", watchNextRows());

        assertEquals(true, call(WN, "removeWatchNext", args("id", "s2")).value);
        assertEquals("m3:Other:0:0;", watchNextRows());
    }

    @Test
    public void watchNextErrorsAreReplies() throws Exception {
        Robolectric.setupContentProvider(TvProvider.class, TvContract.AUTHORITY);
        start();
        // A call without items and an upsert without a title reply WATCH_NEXT_ERROR; removing an
        // id never listed is not an error.
        assertEquals("WATCH_NEXT_ERROR", call(WN, "syncWatchNextItems", args()).errorCode);
        assertEquals("WATCH_NEXT_ERROR", call(WN, "upsertWatchNext", args("id", "m1")).errorCode);
        assertNull(call(WN, "removeWatchNext", args("id", "never-listed")).errorCode);
        assertTrue(call(WN, "clearWatchNext", null).notImplemented);
    }

    @Test
    public void volumeIsSetInStepsAndBrightnessIsRestoredToTheFirstValue() throws Exception {
        start();
        // The stream here has 15 steps, so 0.5 gives 7.5 and the stream is set to 7; the reply is
        // the level actually set, 7/15.
        assertEquals(7 / 15.0, (Double) call(VB, "setVolume", args("value", 0.5)).value, 1e-9);
        assertEquals(7, activity.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(7 / 15.0, (Double) call(VB, "getVolume", null).value, 1e-9);

        // Restoring goes back to the brightness before the first setBrightness, not to 0.3.
        float original = activity.getWindow().getAttributes().screenBrightness;
        call(VB, "setBrightness", args("value", 0.3));
        call(VB, "setBrightness", args("value", 0.8));
        assertEquals(0.8, (Double) call(VB, "getBrightness", null).value, 1e-6);
        call(VB, "restoreBrightness", null);
        assertEquals(original, activity.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void volumeAndBrightnessRules() throws Exception {
        start();
        // NaN, infinity and a missing value are all rejected before anything is set.
        assertEquals("INVALID_VALUE", call(VB, "setBrightness", args("value", Double.NaN)).errorCode);
        assertEquals("INVALID_VALUE", call(VB, "setBrightness", args()).errorCode);
        assertEquals("INVALID_VALUE", call(VB, "setVolume", args("value", Double.POSITIVE_INFINITY)).errorCode);
        assertTrue(call(VB, "mute", null).notImplemented);

        // A window without its own brightness reports the system setting.
        Settings.System.putInt(activity.getContentResolver(), "screen_brightness", 51);
        // The setting is read on a 0 to 255 scale: 51 / 255 = 0.2.
        assertEquals(0.2, (Double) call(VB, "getBrightness", null).value, 1e-9);

        // A stream without volume steps counts as one step, so the volume stays a number.
        shadowOf(activity.getSystemService(AudioManager.class)).setStreamMaxVolume(0);
        assertEquals(0.0, (Double) call(VB, "getVolume", null).value, 0);
    }

    @Test
    public void storageDumpAsksTheDartSideToMeasure() throws Exception {
        start();
        List<String> asked = new ArrayList<>();
        // Records each method sent to dorromex/storage and never answers, so only the request is
        // checked.
        activity.delegate.engine.executor.messenger.setDartHandler("dorromex/storage", (call, result) -> asked.add(call.method));
        StringWriter out = new StringWriter();
        // The "dorromex-storage" argument asks the Dart side to "measure" once, and the dump
        // prints a logcat command for reading the result.
        activity.dump("", null, new PrintWriter(out, true), new String[] {"dorromex-storage"});
        assertEquals(Arrays.asList("measure"), asked);
        assertTrue(out.toString().contains("adb logcat -s DorromexStorage:I"));

        StringWriter early = new StringWriter();
        // Built but not set up, this activity has no engine; the dump then prints only that the
        // engine is not ready.
        Robolectric.buildActivity(MainActivity.class).get().dump("", null, new PrintWriter(early, true), new String[] {"dorromex-storage"});
        assertEquals("Flutter engine not ready", early.toString().trim());
    }
}
