// Stands in for the collections library's list form of an immutable collection: a read-only list
// whose elements can be copied into an array and whose iterators refuse every change.
package unnamed;

import java.util.AbstractList;
import java.util.NoSuchElementException;

public abstract class ImmutableAsList extends AbstractList {

    /** Copies the elements into dst from offset on and returns the index after the last one. */
    public int copyIntoArray(int offset, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public UnmodifiableListIterator listIterator(int index) {
        IndexChecks.checkElementIndex(index, size() + 1);
        return new UnmodifiableListIterator() {
            public int position = index;

            @Override
            public boolean hasNext() {
                return this.position < size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(this.position++);
            }

            @Override
            public boolean hasPrevious() {
                return this.position > 0;
            }

            @Override
            public Object previous() {
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                return get(--this.position);
            }

            @Override
            public int nextIndex() {
                return this.position;
            }

            @Override
            public int previousIndex() {
                return this.position - 1;
            }
        };
    }
}
