// Stand-in for kotlin.ranges.IntProgressionIterator: steps from first to last; hasMore (also
// read as hasNext) tells whether nextInt() has a value left.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields first, then adds step until a value equals last as given, whereas Kotlin first rounds
 * last to the final element that step reaches.
 */
public final class IndexIterator implements Iterator<Integer> {
    public final int step;
    public final int last;
    public boolean hasMore;
    public boolean hasNext;
    public int next;

    public IndexIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.hasNext = this.hasMore;
        this.next = this.hasMore ? first : last;
    }

    public final int nextInt() {
        int value = this.next;
        if (value == this.last) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Integer next() {
        return nextInt();
    }
}
