// Stands in for the media library's iterator over an immutable list.
package unnamed;

import java.util.NoSuchElementException;

/**
 * Steps only forward, while the library's list iterator can also step back.
 */
public final class ReadOnlyListIterator {
    public final ReadOnlyList list;
    public int position;

    public ReadOnlyListIterator(ReadOnlyList list, int position) {
        this.list = list;
        this.position = position;
    }

    public final boolean hasNext() {
        return this.position < this.list.size;
    }

    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.position++);
    }
}
