// Stands in for the media library's immutable list builder.
package unnamed;

import java.util.Arrays;

public final class ReadOnlyListBuilder {
    public Object[] items;
    public int size;

    public ReadOnlyListBuilder(int initialCapacity) {
        this.items = new Object[initialCapacity];
    }

    public final ReadOnlyListBuilder add(Object item) {
        if (item == null) {
            throw new NullPointerException("null item");
        }
        if (this.size == this.items.length) {
            this.items = Arrays.copyOf(this.items, Math.max(4, this.size * 2));
        }
        this.items[this.size++] = item;
        return this;
    }

    public final ArrayReadOnlyList build() {
        return new ArrayReadOnlyList(Arrays.copyOf(this.items, this.size), this.size);
    }
}
