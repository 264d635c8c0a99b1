package com.dorromex.dorromex.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ExoPlaybackEngine;
import unnamed.LocalChannelDb;
import unnamed.ZappingOverlay;

/** Starts the native player in tests: local HLS films, the live player on three channels, the channel database. */
public final class PlayerTestSetup {
    /** Where nothing listens: the player is given URLs but no stream loads. */
    public static final String URL = "http://127.0.0.1:9/";

    private PlayerTestSetup() {
    }

    /** Runs the main looper until the condition holds; background loads get up to 5 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A local HLS film on loopback: this master at any path ending in master.m3u8, an hour-long media playlist elsewhere. */
    static HttpServer serveFilm(String master) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String media = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:3600.0,\ns0.ts\n#EXT-X-ENDLIST\n";
        server.createContext("/", exchange -> {
            byte[] bytes = (exchange.getRequestURI().getPath().endsWith("master.m3u8") ? master : media)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Starts the player and, when the intent has a url, waits until the engine has loaded its source. */
    static NativePlayerActivity startAndLoad(Intent intent) throws Exception {
        NativePlayerActivity player = Robolectric.buildActivity(NativePlayerActivity.class, intent).setup().get();
        ExoPlaybackEngine engine = player.playerManager.player;
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && intent.hasExtra("url") && !engine.sourceLoaded; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return player;
    }

    /** The live player as LiveTvHandler starts it: channels one, two, three, playing two, these extras over them. */
    public static NativePlayerActivity startLivePlayer(Intent extras, boolean withGuideIds) throws Exception {
        JSONArray channels = new JSONArray();
        for (String name : new String[]{"one", "two", "three"}) {
            JSONObject channel = new JSONObject().put("id", name).put("name", name.toUpperCase())
                    .put("streamUrl", URL + name + ".m3u8").put("sourceId", "src");
            channels.put(withGuideIds ? channel.put("tvgId", name + ".tv") : channel);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativePlayerActivity.class)
                .putExtra("sessionId", "s1").putExtra("channelsJson", channels.toString())
                .putExtra("currentIndex", 1).putExtra("isLive", true).putExtra("channelId", "two").putExtras(extras);
        NativePlayerActivity activity = Robolectric.buildActivity(NativePlayerActivity.class, intent).setup().get();
        await(() -> activity.playerManager.currentUrl != null);
        return activity;
    }

    /** Opens the zapping overlay as a viewer does: once the controls have hidden, the down key. */
    public static ZappingOverlay openZapping(NativePlayerActivity activity) {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        return activity.zappingOverlay;
    }

    /** An empty channel database where the app finds it: the channels table and their categories. */
    public static SQLiteDatabase emptyChannelDb() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath(LocalChannelDb.DATABASE_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE local_channels (id TEXT PRIMARY KEY, type TEXT, is_hidden INTEGER, cleaned_name TEXT,"
                + " raw_name TEXT, user_rename TEXT, source_poster_url TEXT, stream_url TEXT, tv_archive INTEGER,"
                + " tv_archive_duration INTEGER, source_order INTEGER, source_id TEXT, source_local_ref TEXT,"
                + " tvg_id TEXT, xtream_id INTEGER, live_group_key TEXT, quality TEXT)");
        db.execSQL("CREATE TABLE local_channel_categories (channel_id TEXT, category_id TEXT, user_order INTEGER)");
        return db;
    }
}
