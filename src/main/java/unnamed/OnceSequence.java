/*
 * Wraps a LazySequence so it can be iterated only once: an atomic getAndSet hands the wrapped
 * iterator to exactly one caller, even across threads, and every later call goes to Checks.fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements LazySequence {
    /**
     * Holds the wrapped sequence until the first iterator call clears it to null.
     */
    public final AtomicReference source;

    public OnceSequence(LazySequence lazySequence) {
        this.source = new AtomicReference(lazySequence);
    }

    @Override
    public final Iterator iterator() {
        // Only the first call gets the wrapped sequence's iterator
        LazySequence lazySequence = (LazySequence) this.source.getAndSet(null);
        if (lazySequence != null) {
            return lazySequence.iterator();
        }
        // Returns null only if Checks.fail itself returns.
        Checks.fail("This sequence can be consumed only once.");
        return null;
    }
}
