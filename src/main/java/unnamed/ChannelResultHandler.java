/*
 * Turns a reply from the Dart side into parsed data or an error for the callbacks given at
 * construction. The kind chosen at construction decides, in success, notImplemented and error
 * alike, several things: which JSON array is read, which parser maps each element, where the
 * result is cached in the shared ChannelDataCache under callKey, and which message an error
 * carries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the reply of a Dart call: kind 0 parses category channels, any other kind a day of EPG programs.
 */
public final class ChannelResultHandler implements MethodChannelResult2 {
    /**
     * 0 selects the channel path. Every other value selects the program path, whose callbacks are
     * cast to the program-list and error callback types.
     */
    public final int kind;
    public final ChannelDataCache api;
    public final String callKey;
    public final Function1 successCallback;
    public final Function1 errorCallback;

    public ChannelResultHandler(ChannelDataCache api, String callKey, Function1 successCallback, Function1 errorCallback, int kind) {
        this.kind = kind;
        this.api = api;
        this.callKey = callKey;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void success(Object obj) {
        switch (this.kind) {
            case 0:
                try {
                    // A null reply throws NullPointerException here. Like a non-string reply
                    // (ClassCastException) or malformed JSON, it is caught below and passed to
                    // errorCallback.
                    obj.getClass();
                    JSONArray items = new JSONObject((String) obj).getJSONArray("channels");
                    // Walks indices 0 to length-1, so each element is parsed in array order. An
                    // empty array yields an empty list that is still cached and delivered.
                    IndexRange indices = CoroutineUtils.indices(0, items.length());
                    ArrayList list = new ArrayList(CollectionHelper.collectionSizeOrDefault(indices));
                    Iterator it = indices.iterator();
                    while (((IndexIterator) it).hasMore) {
                        JSONObject item = items.getJSONObject(((IndexIterator) it).nextInt());
                        item.getClass();
                        list.add(MediaUtil.parseChannel(item));
                    }
                    // The cache is written before the callback runs, so a lookup by callKey sees
                    // the list even if the callback throws. An exception from the success callback
                    // itself also lands in the catch and reaches errorCallback.
                    this.api.putChannels(this.callKey, list);
                    this.successCallback.invoke(list);
                } catch (Exception e) {
                    this.errorCallback.invoke(e);
                }
                return;
            default:
                try {
                    obj.getClass();
                    JSONArray items = new JSONObject((String) obj).getJSONArray("programs");
                    IndexRange indices = CoroutineUtils.indices(0, items.length());
                    ArrayList list = new ArrayList(CollectionHelper.collectionSizeOrDefault(indices));
                    Iterator it = indices.iterator();
                    while (((IndexIterator) it).hasMore) {
                        JSONObject item = items.getJSONObject(((IndexIterator) it).nextInt());
                        item.getClass();
                        list.add(PreferenceUtil.programFromJson(item));
                    }
                    // Programs are stored together with the current time in epoch milliseconds,
                    // wrapped in one ApiResponse per callKey.
                    ConcurrentHashMap programCache = this.api.programCache;
                    Long fetchedAt = System.currentTimeMillis();
                    programCache.put(this.callKey, new ApiResponse(list, fetchedAt));
                    ((ProgramListCallback) this.successCallback).invoke(list);
                } catch (Exception e) {
                    ((ErrorCallback) this.errorCallback).invoke(e);
                }
                return;
        }
    }

    @Override
    public final void notImplemented() {
        switch (this.kind) {
            case 0:
                this.errorCallback.invoke(new UnsupportedOperationException("loadCategoryChannels not implemented"));
                return;
            default:
                ((ErrorCallback) this.errorCallback).invoke(new UnsupportedOperationException("loadChannelDayEpg not implemented"));
                return;
        }
    }

    @Override
    public final void error(String code, String message, Object details) {
        // This null check runs outside any try, so a null code throws to the caller instead of
        // reaching errorCallback.
        code.getClass();
        switch (this.kind) {
            case 0:
                // The message is built as "code: message". An absent message turns code E1 into
                // "E1: ".
                this.errorCallback.invoke(new RuntimeException(Logs.concat(code, ": ", message == null ? "" : message)));
                return;
            default:
                ((ErrorCallback) this.errorCallback).invoke(new RuntimeException(Logs.concat(code, ": ", message == null ? "" : message)));
                return;
        }
    }
}
