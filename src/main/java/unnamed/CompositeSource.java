/*
 * Keeps a map of child sources, each paired with a caller and an event forwarder bound to this
 * parent and the child's id, and passes the parent's enable, disable, error-check and release
 * calls on to every registered child. addChildSource registers a child, adds the forwarder to the
 * child's event and DRM listener lists, and prepares it with the inherited loadRequest and
 * sourceContext. releaseSources undoes this for each child and empties the map. handler,
 * loadRequest and sourceContext must be set before addChildSource runs.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;

public abstract class CompositeSource extends BaseSource {

    public Handler handler;
    /**
     * Keyed by the id given to addChildSource; a repeated id is rejected there.
     */
    public final HashMap<Object, ChildSourceHolder> childSources = new HashMap<>();

    @Override
    public final void onEnabled() {
        // Each child gets its own caller, so the child can tell which registration is enabling it.
        for (ChildSourceHolder holder : this.childSources.values()) {
            holder.source.enable(holder.caller);
        }
    }

    @Override
    public final void onDisabled() {
        for (ChildSourceHolder holder : this.childSources.values()) {
            holder.source.disable(holder.caller);
        }
    }

    @Override
    public void maybeThrowSourceError() {
        for (ChildSourceHolder holder : this.childSources.values()) {
            holder.source.maybeThrowSourceError();
        }
    }

    @Override
    public void releaseSources() {
        // Each child is released before its forwarder leaves both listener lists; clearing the map
        // afterwards lets the same ids be added again.
        for (ChildSourceHolder holder : this.childSources.values()) {
            BaseSource source = holder.source;
            ChildEventForwarder forwarder = holder.eventForwarder;
            source.releaseSource(holder.caller);
            source.removeEventListener(forwarder);
            source.removeDrmEventListener(forwarder);
        }
        this.childSources.clear();
    }

    /**
     * Identity mapping by default; subclasses may override to translate a child's time or window
     * index.
     */
    public long getMediaTimeForChild(long j, Object obj) {
        return j;
    }

    public int getWindowIndexForChild(int i, Object obj) {
        return i;
    }

    public abstract void onChildSourceInfoRefreshed(Object obj, BaseSource source, Format format);

    public final void addChildSource(Integer num, BaseSource source) {
        // Rejects an id that is already registered.
        Preconditions.checkArgument(!this.childSources.containsKey(num));
        ChildSourceCaller caller = new ChildSourceCaller(this, num);
        ChildEventForwarder forwarder = new ChildEventForwarder(this, num);
        this.childSources.put(num, new ChildSourceHolder(source, caller, forwarder));
        Handler handler = this.handler;
        // These getClass calls serve as null checks: a null handler, source, loadRequest or
        // sourceContext throws NullPointerException here, before it is stored or used.
        handler.getClass();
        source.getClass();
        HandlerListenerEntry listenerEntry = new HandlerListenerEntry();
        listenerEntry.handler = handler;
        listenerEntry.listener = forwarder;
        source.eventDispatcher.listeners.add(listenerEntry);
        this.handler.getClass();
        DrmListenerEntry drmEntry = new DrmListenerEntry();
        drmEntry.listener = forwarder;
        source.drmEventDispatcher.listeners.add(drmEntry);
        LoadRequest loadRequest = this.loadRequest;
        loadRequest.getClass();
        SourceContext sourceContext = this.sourceContext;
        sourceContext.getClass();
        source.prepareSource(caller, loadRequest, sourceContext);
        // If no caller has enabled this parent, the new child is disabled at once with its caller,
        // so it matches the parent's state.
        if (enabledCallers.isEmpty()) {
            source.disable(caller);
        }
    }

    public abstract Allocator adjustMediaPeriodInfo(Object obj, Allocator allocator);
}
