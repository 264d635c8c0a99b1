// Stands in for the library holder of a service made lazily from a context: instance is filled on
// first use and kept.
package unnamed;

import android.content.Context;

public final class ServiceHolder {
    public final Object context;
    public Object instance;

    public ServiceHolder(Context context) {
        this.context = context;
    }
}
