// Stands in for the collections library's list view over a range of an int array (Ints.asList).
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractList<Integer> implements RandomAccess {
    public final int[] array;
    public final int start;
    public final int end;

    public IntArrayList(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Integer get(int index) {
        if (index < 0 || index >= size()) {
            // Guava's checkElementIndex throws the same exception type, but with a differently
            // worded message.
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
        }
        return this.array[this.start + index];
    }

    @Override
    public final Integer set(int index, Integer value) {
        Integer previous = get(index);
        this.array[this.start + index] = value;
        return previous;
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }
}
