/*
 * Applies one recording JSON object to a list of recordings, which is passed in as the function
 * argument. In update mode it copies only "status" and "candidates" onto the first list entry with
 * the same "id". Otherwise it stamps the recording with the current auth generation and removes
 * list entries the RecordingMatcher accepts. It then appends the recording, and paused recordings
 * also trigger a store write through the owner's context. Returns the unit value when it finishes.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class RecordingUpdater implements Function1 {
    public final boolean updateExisting;
    public final JSONObject recording;
    public final Callback owner;

    public RecordingUpdater(boolean updateExisting, JSONObject
                              recording,
            Callback owner) {
        this.updateExisting = updateExisting;
        this.recording = recording;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            var list = (List) p0;
            Set registry = RecordingPlugin.REGISTRY;
            if (this.updateExisting) {
                Iterator it = list.iterator();
                Object next;

                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }

                    next = it.next();
                    // optString gives "" for list entries without an id. A recording without an id
                    // makes getString throw, and that exception reaches the caller.
                    if (RuntimeChecks.areEqual(((JSONObject) next).optString("id"), this.recording.getString("id"))) {
                        break;
                    }
                }

                // When no entry matches, nothing changes; update mode never adds the recording.
                JSONObject obj = (JSONObject) next;
                if (obj != null) {
                    for (String s : (List<String>) ArrayUtil.toList(new String[]{"status", "candidates"})) {
                        // Keys absent from the recording are left untouched on the stored entry,
                        // so a partial update keeps existing values.
                        if (recording.has(s)) {
                            obj.put(s, recording.get(s));
                        }
                    }
                }
            } else {
                RecordingStore store = RecordingStore.INSTANCE;
                Context context = this.owner.context;
                // The owner's context must be set before invoke; a null context goes to
                // throwUninitialized under the name "context".
                if (context == null) {
                    RuntimeChecks.throwUninitialized("context");
                    throw null;
                }
                recording.put("authGeneration", RecordingStore.getAuthGeneration(context));
                // Removing matched entries before appending places the recording at the end of the
                // list.
                CollectionsUtils.removeWhere(list, new RecordingMatcher(recording, 0));
                list.add(recording);
                if (recording.optBoolean("paused")) {
                    Context context2 = this.owner.context;
                    if (context2 == null) {
                        RuntimeChecks.throwUninitialized("context");
                        throw null;
                    }
                    // Only paused recordings trigger the write to "recordings.enc".
                    store.writeStore(context2, "recordings.enc", new DispatchFunction(recording, 9,
                            this.owner));
                }
            }

            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException pass through unchanged instead of being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
