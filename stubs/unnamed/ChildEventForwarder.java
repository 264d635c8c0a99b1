// Stands in for the media engine's listener that a composite source registers on a child's load
// and DRM events, under the child's id.
package unnamed;

public final class ChildEventForwarder {
    public final CompositeSource owner;
    public final Object id;

    public ChildEventForwarder(CompositeSource owner, Object id) {
        this.owner = owner;
        this.id = id;
    }

}
