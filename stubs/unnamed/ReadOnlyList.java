// Stands in for the media library's immutable list: a fixed array of items.
package unnamed;

public class ReadOnlyList {
    public final Object[] items;
    public final int size;

    public ReadOnlyList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    public final Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.size);
        }
        return this.items[index];
    }

    public final ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }
}
