/*
 * Reads, replaces and clears a list of at most one JSON record through RecordingStore; the
 * record's "session" field holds the string.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Keeps the TV session string for the Dart side in the encrypted recording store file
 * "tv_session.enc", as a single entry.
 */
public final class TvSessionStore {
    public static final TvSessionStore INSTANCE = new TvSessionStore();
    public static final String FILE = "tv_session.enc";

    public final Boolean writeSession(Context context, String session) {
        RecordingStore.INSTANCE.writeStore(context, FILE, store -> {
            ArrayList list = (ArrayList) store;
            // Clearing first means each write leaves exactly one entry, whatever the file held.
            list.clear();
            try {
                // A null session makes put drop the key, so the entry reads back as null.
                list.add(new JSONObject().put("session", session));
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return Unit.INSTANCE;
        });
        // TRUE means only that writeStore returned without throwing.
        return Boolean.TRUE;
    }

    public final String readSession(Context context) {
        ArrayList list = RecordingStore.INSTANCE.readStore(context, FILE);
        return list.isEmpty() ? null : ((JSONObject) list.get(0)).optString("session", null);
    }

    public final void deleteSession(Context context) {
        RecordingStore.INSTANCE.writeStore(context, FILE, store -> {
            ((ArrayList) store).clear();
            return Unit.INSTANCE;
        });
    }
}
