/*
 * Mirrors a list of item maps into the system Watch Next table: syncItems upserts each item, then
 * deletes every returned row whose provider id was not among them. upsert turns one item into
 * column values, swaps http(s) artwork for a cached content URI, and picks update or insert by
 * looking up the id. Once an image URL has been downloaded successfully, its file is reused
 * afterwards.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the app's rows in the system Watch Next list, keyed by the app's item id (the internal
 * provider id). Remote artwork is cached under cacheDir/watch_next_artwork and served by
 * WatchNextArtworkProvider. All calls block, so they run on executor.
 */
public final class WatchNextService {
    public final Context context;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactoryByType(4));

    public WatchNextService(Context context) {
        this.context = context;
    }

    /** The Watch Next row id of the item, or null when it is not listed. */
    public final Long findProgramId(String id) {
        Cursor cursor = this.context.getContentResolver().query(WatchNextContract.contentUri,
                new String[]{"_id"}, TvContract.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID + "=?", new String[]{id}, null);
        // A null cursor counts as not listed, which makes upsert insert a new row.
        if (cursor == null) {
            return null;
        }
        try {
            // If several rows share the id, only the first row returned is reported, so only that
            // one gets updated.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    public final void upsert(String id, String title, String description, String posterUri, String thumbnailUri, String contentType,
            long progressMs, long durationMs, String seasonNumber, String episodeNumber, String episodeTitle, String watchNextType) {
        ContentValues values = new ContentValues();
        values.put(TvContract.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID, id);
        values.put(TvContract.WatchNextPrograms.COLUMN_TITLE, title);
        values.put(TvContract.WatchNextPrograms.COLUMN_SHORT_DESCRIPTION, description);
        values.put(TvContract.WatchNextPrograms.COLUMN_POSTER_ART_URI, cachedArtwork(posterUri));
        values.put(TvContract.WatchNextPrograms.COLUMN_THUMBNAIL_URI, cachedArtwork(thumbnailUri));
        // Maps to the platform's program types: episode gives 3 (TV episode), series gives 1 (TV
        // series), and anything else, including movie or null, gives 0 (movie).
        values.put(TvContract.WatchNextPrograms.COLUMN_TYPE, Integer.valueOf("episode".equals(contentType) ? 3 : "series".equals(contentType) ? 1 : 0));
        // Watch Next types: next gives 1, new gives 2, watchlist gives 3; any other or null value
        // gives 0, continue watching.
        int nextType = "next".equals(watchNextType) ? 1 : "new".equals(watchNextType) ? 2 : "watchlist".equals(watchNextType) ? 3 : 0;
        values.put(TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, Integer.valueOf(nextType));
        // Clamped to the int range before storing: 3,000,000,000 ms becomes 2,147,483,647, while
        // negative values pass unchanged.
        values.put(TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, Integer.valueOf((int) Math.min(progressMs, Integer.MAX_VALUE)));
        values.put(TvContract.WatchNextPrograms.COLUMN_DURATION_MILLIS, Integer.valueOf((int) Math.min(durationMs, Integer.MAX_VALUE)));
        values.put(TvContract.WatchNextPrograms.COLUMN_SEASON_DISPLAY_NUMBER, seasonNumber);
        values.put(TvContract.WatchNextPrograms.COLUMN_EPISODE_DISPLAY_NUMBER, episodeNumber);
        values.put(TvContract.WatchNextPrograms.COLUMN_EPISODE_TITLE, episodeTitle);
        // Every upsert stamps the current time, so each sync refreshes the engagement time of all
        // its items.
        values.put(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, Long.valueOf(System.currentTimeMillis()));
        Intent launch = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
        if (launch != null) {
            values.put(TvContract.WatchNextPrograms.COLUMN_INTENT_URI, launch.toUri(Intent.URI_INTENT_SCHEME));
        }
        // A listed id is updated in place through its row URI; otherwise a row is inserted, so
        // repeated syncs do not add duplicates.
        Long programId = findProgramId(id);
        if (programId == null) {
            this.context.getContentResolver().insert(WatchNextContract.contentUri, values);
        } else {
            this.context.getContentResolver().update(ContentUris.withAppendedId(WatchNextContract.contentUri, programId.longValue()), values, null, null);
        }
    }

    /** Makes the list hold exactly these items: each map carries the arguments of upsert by name. */
    public final void syncItems(List items) {
        Set<String> keep = new HashSet<>();
        for (Object entry : items) {
            Map item = (Map) entry;
            String id = (String) item.get("id");
            keep.add(id);
            Number progress = (Number) item.get("progressMs");
            Number duration = (Number) item.get("durationMs");
            // A missing contentType is passed as movie, and a missing progress or duration as 0.
            String contentType = (String) item.get("contentType");
            upsert(id, (String) item.get("title"), (String) item.get("description"), (String) item.get("posterUri"),
                    (String) item.get("thumbnailUri"), contentType == null ? "movie" : contentType,
                    progress != null ? progress.longValue() : 0L, duration != null ? duration.longValue() : 0L,
                    (String) item.get("seasonNumber"), (String) item.get("episodeNumber"), (String) item.get("episodeTitle"),
                    (String) item.get("watchNextType"));
        }
        // Pruning runs after all upserts, so rows inserted above carry kept ids and survive it.
        Cursor cursor = this.context.getContentResolver().query(WatchNextContract.contentUri,
                new String[]{"_id", TvContract.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                // An empty items list deletes every row returned; a row with a null provider id is
                // kept only if some item had a null id.
                if (!keep.contains(cursor.getString(1))) {
                    this.context.getContentResolver().delete(ContentUris.withAppendedId(WatchNextContract.contentUri, cursor.getLong(0)), null, null);
                }
            }
        } finally {
            cursor.close();
        }
    }

    // An http(s) image is downloaded once to <sha-256 of the url>.image and handed out as a content
    // URI of WatchNextArtworkProvider; other URIs, and images that fail to download, stay as given.
    private String cachedArtwork(String uri) {
        if (uri == null || !(uri.startsWith("http://") || uri.startsWith("https://"))) {
            return uri;
        }
        try {
            StringBuilder name = new StringBuilder();
            // The hex SHA-256 of the URL gives a 64-character name, so the same URL always maps to
            // the same file.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(uri.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b & 0xff));
            }
            name.append(".image");
            File dir = new File(this.context.getCacheDir(), "watch_next_artwork");
            File file = new File(dir, name.toString());
            // A cached file is reused as is, with no refetch or expiry check.
            if (!file.isFile()) {
                dir.mkdirs();
                // Bytes go to a .part file first and are renamed only after the copy completes, so
                // a cut-off download never appears under the final name.
                File partial = new File(dir, name + ".part");
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                // A failed rename falls back to the original URL rather than a URI with no file
                // behind it.
                if (!partial.renameTo(file)) {
                    return uri;
                }
            }
            return new Uri.Builder().scheme("content").authority(this.context.getPackageName() + ".watchnext").appendPath(name.toString()).build().toString();
        } catch (Exception e) {
            // Any failure, such as an HTTP error status raised from getInputStream or an
            // unreachable host, leaves the remote URL in place.
            return uri;
        }
    }
}
