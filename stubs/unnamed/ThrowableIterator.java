// Stands in for the Kotlin runtime's iterator over a sequence.
package unnamed;

import java.util.Iterator;

public final class ThrowableIterator implements Iterator {
    public final Iterator delegate;

    public ThrowableIterator(Iterable source) {
        this.delegate = source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }
}
