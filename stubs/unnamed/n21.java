// Stand-in for Kotlin's IntRange (library internal): the ints from first to last, both included.
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class n21 extends AbstractCollection<Integer> {
    public final int first;
    public final int last;

    public n21(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new o21(this.first, this.last);
    }

    @Override
    public final int size() {
        return this.last < this.first ? 0 : this.last - this.first + 1;
    }
}
