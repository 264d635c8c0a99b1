// Stands in for the Kotlin runtime's iterator over a sequence held by a SwitchIterable (kind 2):
// hands on to the kotlin.sequences.Sequence that the iterable holds.
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class SequenceIterator implements Iterator {
    public final Iterator delegate;

    public SequenceIterator(SwitchIterable owner) {
        this.delegate = ((Sequence) owner.source).iterator();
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
