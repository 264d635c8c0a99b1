// Stands in for the media library's array-backed immutable list, as ReadOnlyListBuilder builds it.
package unnamed;

public final class ArrayReadOnlyList extends ReadOnlyList {
    public ArrayReadOnlyList(Object[] items, int size) {
        super(items, size);
    }
}
