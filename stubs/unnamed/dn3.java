// Stands in for a collection library's iterator over a single element.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields element exactly once, after which next throws; remove keeps Iterator's default, which
 * throws.
 */
public final class dn3 implements Iterator {
    public final Object element;
    public boolean done;

    public dn3(Object element) {
        this.element = element;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        this.done = true;
        return this.element;
    }
}
