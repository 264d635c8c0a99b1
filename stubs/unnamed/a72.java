// Stands in for the protobuf runtime's array-backed list of a repeated field: q tells whether it may
// still be changed, s is its size, and d(capacity) makes a changeable copy with room for capacity.
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * Holds its elements in the first s slots of array, which may be longer than s; each change checks
 * q first and then bumps modCount, so open iterators fail fast afterwards.
 */
public final class a72 extends AbstractList implements s21 {
    public Object[] array;
    public int s;
    public boolean q;

    public a72(Object[] array, int size, boolean mutable) {
        this.array = array;
        this.s = size;
        this.q = mutable;
    }

    public final a72 d(int capacity) {
        if (capacity < this.s) {
            throw new IllegalArgumentException();
        }
        return new a72(Arrays.copyOf(this.array, capacity), this.s, true);
    }

    private void checkMutable() {
        if (!this.q) {
            throw new UnsupportedOperationException();
        }
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= this.s) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.s);
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public final int size() {
        return this.s;
    }

    @Override
    public final Object set(int index, Object element) {
        checkMutable();
        checkIndex(index);
        Object previous = this.array[index];
        this.array[index] = element;
        this.modCount++;
        return previous;
    }

    @Override
    public final void add(int index, Object element) {
        checkMutable();
        if (index < 0 || index > this.s) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.s);
        }
        if (this.s == this.array.length) {
            this.array = Arrays.copyOf(this.array, Math.max(10, this.s * 3 / 2 + 1));
        }
        System.arraycopy(this.array, index, this.array, index + 1, this.s - index);
        this.array[index] = element;
        this.s++;
        this.modCount++;
    }

    @Override
    public final Object remove(int index) {
        checkMutable();
        checkIndex(index);
        Object removed = this.array[index];
        System.arraycopy(this.array, index + 1, this.array, index, this.s - index - 1);
        this.array[--this.s] = null;
        this.modCount++;
        return removed;
    }
}
