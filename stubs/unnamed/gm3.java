// Stands in for the billing library's bundled array-backed immutable list under its short name: the
// first size slots of array.
package unnamed;

public final class gm3 extends vm3 {
    public final transient Object[] array;
    public final transient int size;

    public gm3(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.size);
        return this.array[index];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
