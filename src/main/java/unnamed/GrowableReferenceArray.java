/*
 * Holds an atomic reference array that grows when a write lands past its end. Reads beyond the
 * current length return null instead of throwing. When set needs room, it swaps the volatile field
 * for a larger copy.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableReferenceArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableReferenceArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int i) {
        // The volatile field is read once, so the length check and the get use the same array.
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int i, Item item) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, item);
            return;
        }
        // grow to at least twice the old length
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(i + 1 < length * 2 ? length * 2 : i + 1);
        // Old slots are copied first. For example, with length 4, index 5 gives a new length of 8
        // and index 10 gives 11.
        for (int i2 = 0; i2 < length; i2++) {
            atomicReferenceArray2.set(i2, atomicReferenceArray.get(i2));
        }
        atomicReferenceArray2.set(i, item);
        // The larger array is published only after copying and writing the new item, so readers
        // see either the old array or the filled new one.
        this.array = atomicReferenceArray2;
    }
}
