// Stands in for a bundled copy of the collections library's immutable list under its short name: b()
// is its backing array, c() and d() where its elements start and end there, and e(array) copies them
// into array from index 0 and returns how many were copied.
package unnamed;

public abstract class fs3 extends IndexedImmutableList {

    public fs3(int variant) {
        super(variant);
    }

    public abstract Object[] b();

    public abstract int c();

    public abstract int d();

    public abstract int e(Object[] array);
}
