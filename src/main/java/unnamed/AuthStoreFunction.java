package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Writes the recording auth values into the auth store, which keeps a single entry. The values are
 * merged into the stored entry; a seed only fills keys that have no value yet.
 */
public final class AuthStoreFunction implements Function1 {
    public final Map values;
    public final boolean seedOnly;

    public AuthStoreFunction(Map values, boolean seedOnly) {
        this.values = values;
        this.seedOnly = seedOnly;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList store = (ArrayList) obj;
        try {
            JSONObject entry = store.isEmpty() ? new JSONObject() : (JSONObject) store.get(0);
            JSONObject update = new JSONObject(this.values);
            update.remove("seedOnly");
            Iterator keys = update.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (this.seedOnly && entry.optString(key).length() > 0) {
                    continue;
                }
                entry.put(key, update.get(key));
            }
            store.clear();
            store.add(entry);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return Unit.INSTANCE;
    }
}
