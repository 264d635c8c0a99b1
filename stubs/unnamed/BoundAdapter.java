// Stands in for the JSON library's type-hierarchy adapter factory: the adapter it hands values to
// and the base type it serves.
package unnamed;

public final class BoundAdapter {
    public final Class type;
    public final TypeAdapter delegate;

    public BoundAdapter(Class type, TypeAdapter delegate) {
        this.type = type;
        this.delegate = delegate;
    }
}
