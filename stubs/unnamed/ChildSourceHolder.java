// Stands in for the media engine's record of one child of a composite source: the child, the
// caller that the composite registered on it, and the forwarder of its events.
package unnamed;

public final class ChildSourceHolder {
    public final BaseSource source;
    public final ChildSourceCaller caller;
    public final ChildEventForwarder eventForwarder;

    public ChildSourceHolder(BaseSource source, ChildSourceCaller caller, ChildEventForwarder eventForwarder) {
        this.source = source;
        this.caller = caller;
        this.eventForwarder = eventForwarder;
    }
}
