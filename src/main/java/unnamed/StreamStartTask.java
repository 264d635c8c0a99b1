/*
 * Runnable that does one of two jobs, chosen by which constructor built it. Mode 0 turns a
 * stream-start HTTP response into either a reply on a PlayerResult or a call to the failure
 * callback. Mode 1 loads a category's channels, trying the source's channel cache before the local
 * database, and passes them to a callback. Both modes reuse the same generic fields, and run casts
 * them back according to the mode.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class StreamStartTask implements Runnable {

    /* 0: handles a /streams/start response, 1: loads the channels of a category */
    public final int mode;

    public final Object subject;

    public final Object target;

    public final String key;

    public final Function1 callback;

    public final Object extra;

    public final Map params;

    /**
     * Mode 1 constructor: subject is the zapping source and target the local database. extra is
     * the fallback callback that is handed to CategoryFallback on error.
     */
    public StreamStartTask(ZappingSource zappingChannelSource, String groupId, LocalChannelDb localChannelDb, Map params, Function1 callback, Function1 onFallback) {
        this.mode = 1;
        this.subject = zappingChannelSource;
        this.key = groupId;
        this.target = localChannelDb;
        this.params = params;
        this.callback = callback;
        this.extra = onFallback;
    }

    /**
     * Mode 0 constructor: key holds the raw response body, which may be null. params are passed to
     * the session handler only when the server reports a switch.
     */
    public StreamStartTask(HttpResponse httpResponse, String body, PlayerResult playerResult, Function1 onFailure, PlayerSessionHandler playerSessionHandler, Map heartbeatParams) {
        this.mode = 0;
        this.subject = httpResponse;
        this.key = body;
        this.target = playerResult;
        this.callback = onFailure;
        this.extra = playerSessionHandler;
        this.params = heartbeatParams;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                int status = ((HttpResponse) this.subject).statusCode;
                PlayerResult playerResult = (PlayerResult) this.target;
                String body = this.key;
                Function1 onFailure = this.callback;
                PlayerSessionHandler handler = (PlayerSessionHandler) this.extra;
                // A 403 replies blocked and shareEnded only when the body parses and its code
                // starts with source_share_. Any other 403 calls onFailure with null.
                if (status == 403) {
                    JSONObject json = null;
                    if (body != null) {
                        Object parsed;
                        try {
                            // A malformed body is captured as a ResultFailure instead of being
                            // thrown. It then ends up as a null json, the same as a missing body.
                            parsed = new JSONObject(body);
                        } catch (Throwable e) {
                            parsed = new ResultFailure(e);
                        }
                        json = (JSONObject) (parsed instanceof ResultFailure ? null : parsed);
                    }
                    if (json != null) {
                        String code = json.optString("code");
                        if (code != null && StringPrefix.startsWith(code, "source_share_", false)) {
                            Boolean bool = Boolean.TRUE;
                            playerResult.reply(AttributeMap.of(new ApiResponse("blocked", bool), new ApiResponse("shareEnded", bool)));
                            return;
                        }
                    }
                    onFailure.invoke(null);
                } else if (status == 409) {
                    JSONObject json = null;
                    if (body != null) {
                        Object parsed;
                        try {
                            parsed = new JSONObject(body);
                        } catch (Throwable e) {
                            parsed = new ResultFailure(e);
                        }
                        json = (JSONObject) (parsed instanceof ResultFailure ? null : parsed);
                    }
                    Object profileName = json != null ? json.opt("active_profile_name") : null;
                    Object deviceName = json != null ? json.opt("active_device_name") : null;
                    ApiResponse[] entries = new ApiResponse[4];
                    entries[0] = new ApiResponse("blocked", Boolean.TRUE);
                    entries[1] = new ApiResponse("noSourceFree", Boolean.valueOf(json != null && json.optBoolean("no_source_free")));
                    // opt can return non-String values such as numbers or JSONObject.NULL. These
                    // become null here rather than being converted to text.
                    entries[2] = new ApiResponse("activeProfileName", profileName instanceof String ? (String) profileName : null);
                    entries[3] = new ApiResponse("activeDeviceName", deviceName instanceof String ? (String) deviceName : null);
                    playerResult.reply(AttributeMap.of(entries));
                } else if (200 <= status && status < 300) {
                    JSONObject json = null;
                    if (body != null) {
                        Object parsed;
                        try {
                            parsed = new JSONObject(body);
                        } catch (Throwable e) {
                            parsed = new ResultFailure(e);
                        }
                        json = (JSONObject) (parsed instanceof ResultFailure ? null : parsed);
                    }
                    if (json != null && json.optBoolean("switched")) {
                        // A missing alternative object still produces a switched reply, with all
                        // three alternative fields null.
                        JSONObject alternative = json.optJSONObject("alternative");
                        Object streamUrl = alternative != null ? alternative.opt("stream_url") : null;
                        Object channelId = alternative != null ? alternative.opt("channel_id") : null;
                        Object sourceId = alternative != null ? alternative.opt("source_id") : null;
                        // storeHeartbeatParams is called only on this switched path, and before
                        // the reply is sent.
                        handler.storeHeartbeatParams(this.params);
                        Boolean bool = Boolean.TRUE;
                        ApiResponse switched = new ApiResponse("switched", bool);
                        ApiResponse alternativeStreamUrl = new ApiResponse("alternativeStreamUrl", streamUrl instanceof String ? (String) streamUrl : null);
                        ApiResponse alternativeChannelId = new ApiResponse("alternativeChannelId", channelId instanceof String ? (String) channelId : null);
                        playerResult.reply(AttributeMap.of(switched, alternativeStreamUrl, alternativeChannelId, new ApiResponse("alternativeSourceId", sourceId instanceof String ? (String) sourceId : null)));
                    } else {
                        onFailure.invoke(null);
                    }
                } else {
                    // Every other status, such as 302 or 500, is logged and then treated as a
                    // failure.
                    Log.w("ExoPlayerHandler", "Unexpected /streams/start status: " + status);
                    onFailure.invoke(null);
                }
                return;
            }
            default: {
                ZappingSource zappingChannelSource = (ZappingSource) this.subject;
                String groupId = this.key;
                LocalChannelDb localChannelDb = (LocalChannelDb) this.target;
                Function1 callback = this.callback;
                Function1 onFallback = (Function1) this.extra;
                try {
                    // A cache hit skips the database. A miss loads from localChannelDb and passes
                    // the list to store under groupId. A null stored in the cache also counts as a
                    // miss.
                    List cached = (List) zappingChannelSource.channelCache.get(groupId);
                    if (cached == null) {
                        cached = localChannelDb.loadChannels(groupId, this.params, zappingChannelSource.loadOptions, zappingChannelSource.hiddenCategories);
                        zappingChannelSource.store(groupId, cached);
                    }
                    // withCurrentPrograms is applied on every run, including cache hits, before
                    // the callback gets the list.
                    callback.invoke(LocalChannelDb.withCurrentPrograms(localChannelDb, cached));
                } catch (Exception e) {
                    Log.e("ZappingDS", "DB loadCategoryChannels failed, falling back", e);
                    zappingChannelSource.post(new CategoryFallback(zappingChannelSource, groupId, onFallback, callback, 1));
                }
                return;
            }
        }
    }
}
