// Stands in for the Kotlin runtime's iterator over a sequence. Over a SwitchIterable of kind 1
// (filterIsInstance<HttpStatusHolder>() of a cause chain) it keeps the HTTP status causes only.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThrowableIterator implements Iterator {
    public final Iterator delegate;

    public ThrowableIterator(Iterable source) {
        if (source instanceof SwitchIterable && ((SwitchIterable) source).kind == 1) {
            ArrayList statuses = new ArrayList();
            for (Object cause : (Iterable) ((SwitchIterable) source).source) {
                if (cause instanceof HttpStatusHolder) {
                    statuses.add(cause);
                }
            }
            this.delegate = statuses.iterator();
        } else {
            this.delegate = source.iterator();
        }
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
