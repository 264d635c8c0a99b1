// Stands in for the library holder of a service made lazily from a context: instance is filled on
// first use and kept.
package unnamed;

import android.content.Context;

public final class ServiceHolder {
    public final Object context;
    public Object instance;
    public boolean enabled;
    public boolean forced;

    public ServiceHolder(Context context) {
        this.context = context;
    }

    /** Keeps the last state that a deferred call applied. */
    public final void apply(boolean enabled, boolean force) {
        this.enabled = enabled;
        this.forced = force;
    }
}
