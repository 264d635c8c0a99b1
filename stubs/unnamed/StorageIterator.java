// Stands in for the collections library's iterator over a compact hash map (kind 0 keys, kind 1
// entries): entries sit densely at indexes 0..size-1, so removing one moves the last into its slot.
package unnamed;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks slots 0..size-1 in order; remove steps index back so the entry moved into the freed slot
 * is still visited.
 */
public final class StorageIterator implements Iterator {
    public final HashStorage storage;
    public final int kind;
    public int index;
    public int lastIndex = -1;
    public int expectedModCount;

    public StorageIterator(HashStorage storage, int kind) {
        this.storage = storage;
        this.kind = kind;
        this.expectedModCount = storage.modCount;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.storage.size();
    }

    @Override
    public final Object next() {
        if (this.storage.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.lastIndex = this.index++;
        Object key = this.storage.keys()[this.lastIndex];
        if (this.kind == 0) {
            return key;
        }
        // These entries refuse setValue, unlike the library map's own entries.
        return new AbstractMap.SimpleImmutableEntry(key, this.storage.valueArray()[this.lastIndex]);
    }

    @Override
    public final void remove() {
        if (this.lastIndex < 0) {
            throw new IllegalStateException("next() not called before remove()");
        }
        this.storage.remove(this.storage.keys()[this.lastIndex]);
        this.index = this.lastIndex;
        this.lastIndex = -1;
        this.expectedModCount = this.storage.modCount;
    }
}
