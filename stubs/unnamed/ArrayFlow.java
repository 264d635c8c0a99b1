// Stands in for the coroutines library's flows built over an array; kind 4 is the flow that
// combines the given status flows into one.
package unnamed;

public final class ArrayFlow implements StatusFlow {
    public final int kind;
    public final Object[] elements;

    public ArrayFlow(int kind, Object[] elements) {
        this.kind = kind;
        this.elements = elements;
    }
}
