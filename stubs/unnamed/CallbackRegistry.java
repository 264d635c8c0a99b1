// Stands in for the Flutter loader (host program, not rebuilt): it records that initialisation was
// started and completed, and with which engine switches. No engine is loaded.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CallbackRegistry {
    public Context applicationContext;
    public boolean initialized;
    public final List<String> engineSwitches = new ArrayList<>();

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
