// Stands in for the Kotlin runtime's iterator-to-sequence helper: a sequence that can be consumed once.
package unnamed;

import java.util.Iterator;

public final class EnumerationAdapter {
    public static ValueSequence asSequence(Iterator iterator) {
        LazySequence sequence = () -> iterator;
        return new OnceSequence(sequence);
    }

    /** A sequence over the iterator's remaining values; it can be iterated once. */
    public static KeySequence fromIterator(Iterator iterator) {
        return new rt(iterator);
    }
}
