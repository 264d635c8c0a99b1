// Stands in for the Flutter loader (host program, not rebuilt): it records that initialisation was
// started and completed, and with which engine switches. No engine is loaded.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CallbackRegistry {
    public Context applicationContext;
    public boolean initialized;
    public final List<String> engineSwitches = new ArrayList<>();
    /** The handler of each callback registered under a token. */
    public final Map<Object, Handler> callbacks = new HashMap<>();

    /** Posts the callback on the handler under the token, so cancel(token) can take it back. */
    public final void register(Object token, Handler handler, Runnable callback) {
        this.callbacks.put(token, handler);
        handler.postAtTime(callback, token, SystemClock.uptimeMillis());
    }

    public final void cancel(Object token) {
        Handler handler = this.callbacks.remove(token);
        if (handler != null) {
            handler.removeCallbacksAndMessages(token);
        }
    }

    public final void startInitialization(Context context) {
        if (this.applicationContext == null) {
            this.applicationContext = context.getApplicationContext();
        }
    }

    /** Completing before starting is a caller's error, as in the real loader. */
    public final void ensureInitializationComplete(Context context, String[] args) {
        if (this.applicationContext == null) {
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        }
        if (!this.initialized) {
            if (args != null) {
                this.engineSwitches.addAll(Arrays.asList(args));
            }
            this.initialized = true;
        }
    }
}
