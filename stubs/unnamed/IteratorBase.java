// Stands in for kotlin-stdlib's map-builder iterator base: the next slot (index), the slot last
// handed out (lastReturned, -1 for none) and the builder's modification count when the iterator was
// made; a change since then fails the next step.
package unnamed;

import java.util.ConcurrentModificationException;

public abstract class IteratorBase {
    public Object list;
    public int index;
    public int lastReturned;
    public int expectedModCount;

    public IteratorBase(int index) {
        this.index = index;
    }

    /** Moves index to the next used slot; the builder keeps its used slots without gaps. */
    public final void advance() {
        int size = ((ItemList) this.list).size;
        if (this.index > size) {
            this.index = size;
        }
    }

    public final void checkForComodification() {
        if (((ItemList) this.list).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public final boolean hasNext() {
        return this.index < ((ItemList) this.list).size;
    }

    public final void remove() {
        checkForComodification();
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        ItemList items = (ItemList) this.list;
        items.removeAt(this.lastReturned);
        // The last entry moved into the freed slot, so that slot is visited again.
        this.index = this.lastReturned;
        this.lastReturned = -1;
        this.expectedModCount = items.modCount;
    }
}
