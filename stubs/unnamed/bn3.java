// Stands in for the billing library's bundled immutable set: subclasses copy their elements into an
// array (b) and build their list form (e); changes are refused.
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class bn3 extends AbstractSet {
    /** The largest hash table size of a set. */
    public static final int s = 1 << 30;

    /** Copies the elements into array from index 0 and returns how many were written. */
    public abstract int b(Object[] array);

    public abstract vm3 e();

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
