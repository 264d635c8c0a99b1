// Stands in for the media engine's caller that a composite source registers on a child: a child's
// refreshed source info goes to the composite under the child's id.
package unnamed;

public final class ChildSourceCaller {
    public final CompositeSource owner;
    public final Object id;

    public ChildSourceCaller(CompositeSource owner, Object id) {
        this.owner = owner;
        this.id = id;
    }

    public final void onSourceInfoRefreshed(BaseSource source, Format format) {
        this.owner.onChildSourceInfoRefreshed(this.id, source, format);
    }
}
