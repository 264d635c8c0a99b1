// Stand-in for the libraries' default factories (library internal); kind names the product.
package unnamed;

public final class TypedFactory {
    public final int kind;

    public TypedFactory(int kind) {
        this.kind = kind;
    }
}
