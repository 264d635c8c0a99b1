// Stands in for the media engine's base media source: it keeps the callers that use it, the
// listeners of its load and DRM events, and the player context it was prepared with; subclasses
// start and stop their work in the on* hooks.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseSource {
    /** The listener entries of one kind of event; each entry has a public listener field. */
    public static final class Dispatcher {
        public final List listeners = new CopyOnWriteArrayList();
    }

    public final ArrayList<Object> callers = new ArrayList<>(1);
    public final HashSet<Object> enabledCallers = new HashSet<>(1);
    public final Dispatcher eventDispatcher = new Dispatcher();
    public final Dispatcher drmEventDispatcher = new Dispatcher();
    public LoadRequest loadRequest;
    public SourceContext sourceContext;

    public abstract void onEnabled();

    public abstract void onDisabled();

    public abstract void releaseSources();

    public abstract void maybeThrowSourceError();

    public final void prepareSource(Object caller, LoadRequest loadRequest, SourceContext sourceContext) {
        this.loadRequest = loadRequest;
        this.sourceContext = sourceContext;
        this.callers.add(caller);
        this.enabledCallers.add(caller);
    }

    public final void enable(Object caller) {
        boolean wasDisabled = this.enabledCallers.isEmpty();
        this.enabledCallers.add(caller);
        if (wasDisabled) {
            onEnabled();
        }
    }

    public final void disable(Object caller) {
        boolean wasEnabled = !this.enabledCallers.isEmpty();
        this.enabledCallers.remove(caller);
        if (wasEnabled && this.enabledCallers.isEmpty()) {
            onDisabled();
        }
    }

    public final void releaseSource(Object caller) {
        this.callers.remove(caller);
        if (this.callers.isEmpty()) {
            this.enabledCallers.clear();
            this.loadRequest = null;
            this.sourceContext = null;
            releaseSources();
        } else {
            disable(caller);
        }
    }

    public final void removeEventListener(Object listener) {
        removeListener(this.eventDispatcher, listener);
    }

    public final void removeDrmEventListener(Object listener) {
        removeListener(this.drmEventDispatcher, listener);
    }

    private static void removeListener(Dispatcher dispatcher, Object listener) {
        for (Iterator it = dispatcher.listeners.iterator(); it.hasNext();) {
            Object entry = it.next();
            Object held = entry instanceof HandlerListenerEntry ? ((HandlerListenerEntry) entry).listener
                    : entry instanceof DrmListenerEntry ? ((DrmListenerEntry) entry).listener : entry;
            if (held == listener) {
                dispatcher.listeners.remove(entry);
            }
        }
    }
}
