// Stands in for Kotlin's generator-sequence iterator over regex matches: the first match is found on
// the first hasNext, each later one from the match before it.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MatchIterator implements Iterator, IteratorMarker {
    public final MatchSequence sequence;
    public RegexMatch nextMatch;
    public boolean started;

    public MatchIterator(MatchSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final boolean hasNext() {
        if (!this.started) {
            this.started = true;
            this.nextMatch = this.sequence.first();
        }
        return this.nextMatch != null;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        RegexMatch match = this.nextMatch;
        this.nextMatch = match.next();
        return match;
    }
}
