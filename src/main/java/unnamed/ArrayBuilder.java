/*
 * Collects elements into a growable Object array and tracks how many slots are in use. Every
 * append goes through ensureCapacity, which uses newCapacity to choose the array length and copies
 * the array only when needed.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ArrayBuilder {
    public Object[] elements;
    public int size;
    public boolean dirty;

    public ArrayBuilder(int initialCapacity) {
        CollectionChecks.checkNonNegative(initialCapacity, "initialCapacity");
        this.elements = new Object[initialCapacity];
        this.size = 0;
    }

    public abstract ArrayBuilder addElement(Object element);

    /**
     * minCapacity is the number of extra slots wanted, and it is added to size. The array is
     * copied when it must grow or when dirty is set, and dirty is cleared afterwards.
     */
    public final void ensureCapacity(int minCapacity) {
        Object[] currentArray = this.elements;
        int newCapacity = newCapacity(currentArray.length, this.size + minCapacity);
        if (newCapacity > currentArray.length || dirty) {
            this.elements = Arrays.copyOf(this.elements, newCapacity);
            dirty = false;
        }
    }

    /**
     * The array grows by about 1.5 times, with a power of two as a fallback. For example, cur 10
     * and min 11 gives 10+5+1=16, and cur 0 and min 100 gives highestOneBit(99)<<1=128.
     */
    public static int newCapacity(int curCapacity, int minCapacity) {
        // A negative value means size plus the extra count overflowed int. The return 0 runs only
        // if the failure call returns.
        if (minCapacity < 0) {
            Failures.illegalState("cannot store more than MAX_VALUE elements");
            return 0;
        }
        if (minCapacity <= curCapacity) {
            return curCapacity;
        }
        int newCapacity = curCapacity + (curCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // Growth past the int range wraps to a negative value, so it is clamped to
        // Integer.MAX_VALUE.
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }

    public final void add(Object element) {
        // getClass throws NullPointerException on a null element before any space is reserved.
        element.getClass(); // null check
        ensureCapacity(1);
        elements[size++] = element;
    }

    public final void addAll(Iterable iterable) {
        int size;
        // Room for a Collection is reserved up front. A CopyableCollection then copies straight
        // into the array, and the count it returns becomes the new size.
        if (iterable instanceof Collection) {
            Collection targetCollection = (Collection) iterable;
            ensureCapacity(targetCollection.size());
            if (targetCollection instanceof CopyableCollection) {
                CopyableCollection copyableCollection = (CopyableCollection) targetCollection;
                size = copyableCollection.copyIntoArray(this.size, elements);
                this.size = size;
                return;
            }
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            addElement(iterator.next());
        }
    }
}
