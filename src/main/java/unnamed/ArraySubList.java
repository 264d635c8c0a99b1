/*
 * List view over an array in which element i sits at slot offset + 2i, so size is the stored
 * length, not the array length.
 */
package unnamed;

import java.util.Objects;

public final class ArraySubList extends vm3 {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    public ArraySubList(Object[] array, int offset, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean g() {
        return true;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        // Elements sit in every second slot, starting at offset.
        int position = index + index + this.offset;
        // For example, offset 1 and index 2 read slot 5; the index is checked against length but
        // the slot is not checked against the array bounds.
        Object element = this.array[position];
        // A null in a used slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
