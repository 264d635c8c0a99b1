/*
 * Read-only view over the first length slots of a backing array: the constructor stores the array
 * and count without copying, size and d report the count, get bounds-checks against the count and
 * rejects null slots, and e copies the prefix out.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArray extends fs3 {
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectArray(int i, Object[] objArr) {
        super(1);
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final Object[] b() {
        return this.elements;
    }

    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final int d() {
        return this.length;
    }

    @Override
    public final int e(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        // The target array needs room for at least length slots or arraycopy throws; the returned
        // count tells the caller how many slots were filled.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
