// Stands in for androidx's ActivityResultRegistry: results of launched requests, by key, go to the
// registered callback once, or wait until one is registered.
package unnamed;

import android.app.Instrumentation;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, CallbackEntry> keyToCallback = new HashMap<>();
    public final List<String> launchedKeys = new ArrayList<>();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();

    /** False when no request was launched under this code. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = this.requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        Instrumentation.ActivityResult result = new Instrumentation.ActivityResult(resultCode, data);
        CallbackEntry entry = this.keyToCallback.get(key);
        if (entry != null && entry.callback != null && this.launchedKeys.remove(key)) {
            entry.callback.onResult(result);
        } else {
            this.parsedPendingResults.remove(key);
            this.pendingResults.put(key, result);
        }
        return true;
    }
}
