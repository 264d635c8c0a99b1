// Stand-in for kotlin.ranges.IntRange: the ints from first to last, both included. Not final, so
// callers may test it with instanceof Collection as they do other iterables.
package unnamed;

import java.util.Iterator;

public class IndexRange implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new IndexIterator(this.first, this.last, 1);
    }
}
