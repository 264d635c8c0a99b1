// Stands in for the activity library's helper that runs listeners once a host activity has its
// context, at create: a listener added after that runs at once.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ContextAwareRegistry {
    public final ArrayList<ReadyListener> listeners = new ArrayList<>();
    public Context context;

    public final void addListener(ReadyListener listener) {
        if (this.context != null) {
            listener.onContextAvailable(this.context);
        }
        this.listeners.add(listener);
    }

    public final void dispatch(Context context) {
        this.context = context;
        for (ReadyListener listener : new ArrayList<>(this.listeners)) {
            listener.onContextAvailable(context);
        }
    }
}
