// Stands in for the Kotlin runtime's sequence wrapper over a cause chain.
package unnamed;

import java.util.Iterator;

public final class ThrowableSource implements Iterable {
    public final int kind;
    public final Iterable source;

    public ThrowableSource(int kind, Object source) {
        this.kind = kind;
        this.source = (Iterable) source;
    }

    @Override
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
