/*
 * Array-backed random-access list. elements holds the items in slots 0 to size-1, with spare
 * capacity after them. Mutators call b() before changing anything, and every change bumps
 * modCount. a builds a copy with a larger array. equals and hashCode follow the java.util.List
 * element-wise rules, reading both arrays directly when both sides are this class.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoArrayList extends iq3 implements RandomAccess, ProtoList {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Shared empty instance built with flag false; EMPTY names the same object.
     */
    public static final ProtoArrayList EMPTY_LIST = new ProtoArrayList(EMPTY_ARRAY, 0, false);
    public static final ProtoArrayList EMPTY = EMPTY_LIST;
    public Object[] elements;
    public int size;

    public ProtoArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.elements = objArr;
        this.size = i;
    }

    /**
     * Returns a new list with flag true whose array has length i and holds the current items.
     * Example: size 3 with i 10 copies into a 10-slot array and keeps size 3. An i below size goes
     * to Failures.illegalArgument, and i 0 reuses EMPTY_ARRAY.
     */
    @Override
    public final nr3 a(int i) {
        if (i >= this.size) {
            return new ProtoArrayList(i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, i), this.size, true);
        }
        Failures.illegalArgument();
        return null;
    }

    @Override
    public final void add(int i, Object obj) {
        int i2;
        b();
        // The index may equal size, which appends.
        if (i < 0 || i > (i2 = this.size)) {
            Errors.outOfBounds(TextBuilders.formatPair(i, this.size, "Index:", ", Size:"));
            return;
        }
        int i3 = i + 1;
        Object[] objArr = this.elements;
        int length = objArr.length;
        // With spare room the tail shifts right in place. Example: inserting x at 1 into [a,b,c]
        // moves b and c up one slot, giving [a,x,b,c].
        if (i2 < length) {
            System.arraycopy(objArr, i, objArr, i3, i2 - i);
        } else {
            // When the array is full, a larger one from Sizes.grow receives the head and the tail
            // around an open slot at i.
            Object[] objArr2 = new Object[Sizes.grow(length, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, objArr2, 0, i);
            System.arraycopy(this.elements, i, objArr2, i3, this.size - i);
            this.elements = objArr2;
        }
        this.elements[i] = obj;
        this.size++;
        modCount++;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            Errors.outOfBounds(TextBuilders.formatPair(i, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without random access use the superclass comparison.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int i = this.size;
        if (i != list.size()) {
            return false;
        }
        if (!(obj instanceof ProtoArrayList)) {
            for (int i2 = 0; i2 < i; i2++) {
                if (!this.elements[i2].equals(list.get(i2))) {
                    return false;
                }
            }
        } else {
            ProtoArrayList protoArrayList = (ProtoArrayList) obj;
            for (int i3 = 0; i3 < i; i3++) {
                if (!this.elements[i3].equals(protoArrayList.elements[i3])) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return this.elements[i];
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier formula as java.util.List hashCode: an empty list gives 1, and [x]
        // gives 31 + x.hashCode().
        int i = this.size;
        int i2 = 1;
        for (int i3 = 0; i3 < i; i3++) {
            i2 = (i2 * 31) + this.elements[i3].hashCode();
        }
        return i2;
    }

    @Override
    public final Object remove(int i) {
        b();
        ensureIndexInRange(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last item needs no shift; only size shrinks.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, i2 - i - 1);
        }
        this.size--;
        modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        b();
        ensureIndexInRange(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        // set also bumps modCount, even though the size does not change.
        modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        b();
        int i = this.size;
        Object[] objArr = this.elements;
        int length = objArr.length;
        // Grows only when size has reached the array length, then writes at slot size.
        if (i == length) {
            objArr = Arrays.copyOf(objArr, Sizes.grow(length, 3, 2, 1, 10));
            this.elements = objArr;
        }
        objArr[this.size] = obj;
        this.size++;
        modCount++;
        return true;
    }
}
