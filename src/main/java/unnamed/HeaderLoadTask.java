/*
 * Resolves the headers for a quality variant in two stages. A type 0 task reads the variant's
 * channel record from the local database and turns its "headers" object into an ordered map,
 * falling back to the given default headers. It then posts a type 1 copy of itself to the
 * activity's main handler. The type 1 task switches the activity to the variant with those
 * headers, but only if the activity is still alive and its request id, URL, channel JSON and audio
 * track list still match the values captured when the work began.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HeaderLoadTask implements Runnable {
    /**
     * 0 selects the database lookup stage and 1 the apply stage; the constructor that was called
     * decides which.
     */
    public final int type;
    public final NativePlayerActivity activity;
    public final QualityVariant variant;
    public final Map defaultHeaders;
    /**
     * requestId, sourceId, payload and queue are snapshots that are checked against the activity's
     * live state before the result is applied.
     */
    public final long requestId;
    public final String sourceId;
    public final JSONObject payload;
    public final List queue;

    public HeaderLoadTask(NativePlayerActivity activity, QualityVariant qualityVariant, Map map, long j, String currentUrl, JSONObject currentChannelJson, List audioTracks) {
        this.type = 0;
        this.activity = activity;
        this.variant = qualityVariant;
        this.defaultHeaders = map;
        this.requestId = j;
        this.sourceId = currentUrl;
        this.payload = currentChannelJson;
        this.queue = audioTracks;
    }

    /**
     * The posted stage is built with this constructor, which carries the snapshot values over
     * unchanged; note that its parameter order differs from the first constructor.
     */
    public HeaderLoadTask(NativePlayerActivity activity, long j, String currentUrl, JSONObject currentChannelJson, List audioTracks, QualityVariant variant, Map defaultHeaders) {
        this.type = 1;
        this.activity = activity;
        this.requestId = j;
        this.sourceId = currentUrl;
        this.payload = currentChannelJson;
        this.queue = audioTracks;
        this.variant = variant;
        this.defaultHeaders = defaultHeaders;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Loads the stored per-channel headers, then hands them to the main thread
                int i = NativePlayerActivity.DEFAULT_STATE;
                NativePlayerActivity nativePlayerActivity = this.activity;
                Context applicationContext = nativePlayerActivity.getApplicationContext();
                LocalChannelDb openDatabase = RuntimeHelpers.openDatabase(applicationContext, null);
                JSONObject channelJson;
                if (openDatabase != null) {
                    try {
                        channelJson = openDatabase.getChannelJson(this.variant.channelId);
                    } catch (Throwable th) {
                        // Close the database before rethrowing so that a failed lookup does not
                        // leave it open; a failing close is swallowed so the original throwable is
                        // the one that propagates.
                        try {
                            ((SQLiteDatabase) openDatabase.db).close();
                        } catch (Exception ignored) {
                        }
                        throw th;
                    }
                } else {
                    channelJson = null;
                }
                // This is the close on the success path; a null database leaves channelJson null,
                // which leads to the default headers below.
                if (openDatabase != null) {
                    try {
                        ((SQLiteDatabase) openDatabase.db).close();
                    } catch (Exception ignored) {
                    }
                }
                JSONObject optJSONObject = channelJson != null ? channelJson.optJSONObject("headers") : null;
                // LinkedHashMap keeps the entries in the order keys() yields them, and each value
                // is read with optString.
                Map linkedHashMap = new LinkedHashMap();
                if (optJSONObject != null) {
                    OnceSequence keys = (OnceSequence) SequenceUtils.asSequence(optJSONObject.keys());
                    for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
                        Object next = iterator.next();
                        linkedHashMap.put(next, optJSONObject.optString((String) next));
                    }
                }
                // The map is empty when there is no database, no stored channel, or no "headers"
                // object or an empty one; for example {"Referer":"a"} gives a one-entry map, while
                // {} falls back to defaultHeaders.
                if (linkedHashMap.isEmpty()) {
                    linkedHashMap = this.defaultHeaders;
                }
                nativePlayerActivity.mainHandler.post(new HeaderLoadTask(nativePlayerActivity, this.requestId, this.sourceId, this.payload, this.queue, this.variant, linkedHashMap));
                return;
            default:
                int i2 = NativePlayerActivity.DEFAULT_STATE;
                NativePlayerActivity nativePlayerActivity2 = this.activity;
                // Ignore the result if the activity is gone or the playback state has moved on
                if (nativePlayerActivity2.isFinishing() || nativePlayerActivity2.isDestroyed() || this.requestId != nativePlayerActivity2.lastBackPressMs || !RuntimeHelpers.areEqual(nativePlayerActivity2.currentUrl, this.sourceId) || nativePlayerActivity2.currentChannelJson != this.payload || nativePlayerActivity2.audioTracks != this.queue) {
                    return;
                }
                nativePlayerActivity2.switchQualityVariant(this.variant, this.defaultHeaders);
                return;
        }
    }
}
