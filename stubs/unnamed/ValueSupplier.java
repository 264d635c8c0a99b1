// Stands in for the media library's fixed-instance supplier: hands back the value it was given.
package unnamed;

public final class ValueSupplier implements ValueProvider {
    public final int kind;
    public final Object value;

    public ValueSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
