// Stands in for the media library's array-backed immutable list.
package unnamed;

/**
 * Reads straight from the array it is given, without copying.
 */
public class FrozenArrayList extends FormatList {
    public static final FrozenArrayList EMPTY = new FrozenArrayList(new Object[0]);
    public final Object[] elements;

    public FrozenArrayList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public final Object get(int index) {
        return this.elements[index];
    }

    @Override
    public final int size() {
        return this.elements.length;
    }
}
