// Stand-in name for the media library's array-backed immutable list; FrozenArrayList does the work.
package unnamed;

public final class ArrayFrozenList extends FrozenArrayList {
    public static final ArrayFrozenList empty = new ArrayFrozenList(new Object[0]);

    public ArrayFrozenList(Object[] elements) {
        super(elements);
    }
}
