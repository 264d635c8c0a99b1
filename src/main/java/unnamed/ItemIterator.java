/*
 * Iterates an ItemList in one of three views chosen by kind: 0 yields an IndexedEntry for each
 * slot, 1 yields values, and any other kind yields keys. Each next call runs
 * checkForComodification, returns the slot at index, records that slot in lastReturned, and then
 * calls advance(). The constructor also calls advance() once before the first next call. State in
 * IteratorBase (index, lastReturned, list, expectedModCount) is shared by every kind.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterator extends IteratorBase implements Iterator, IteratorMarker {

    public final int kind;

    public ItemIterator(ItemList map, int kind) {
        super(0);
        this.kind = kind;
        this.list = map;
        lastReturned = -1;
        // The list's modCount is captured once, when the iterator is built.
        expectedModCount = map.modCount;
        advance();
    }

    @Override
    public final Object next() {
        int i;
        int i2 = kind;
        Object result = null;
        switch (i2) {
            case 0:
                /* Yields an entry view of the current slot. */
                checkForComodification();
                i = index;
                ItemList list = (ItemList) this.list;
                // For example, with size 3 and index 2, slot 2 is returned and index becomes 3.
                // The next call then reaches CipherSpec.throwNoSuchElement, and null is returned
                // only if that call returns.
                if (i < list.size) {
                    index = index + 1;
                    lastReturned = i;
                    result = new IndexedEntry(list, i);
                    advance();
                } else {
                    CipherSpec.throwNoSuchElement();
                }
                break;
            case 1:
                checkForComodification();
                i = index;
                ItemList list2 = (ItemList) this.list;
                if (i < list2.size) {
                    index = index + 1;
                    lastReturned = i;
                    result = list2.values[i];
                    advance();
                } else {
                    CipherSpec.throwNoSuchElement();
                }
                break;
            default:
                checkForComodification();
                i = index;
                ItemList list3 = (ItemList) this.list;
                if (i < list3.size) {
                    index = index + 1;
                    lastReturned = i;
                    Object[] objects = list3.keys;
                    // A null keys array throws NullPointerException here, before the slot is read
                    // through lastReturned.
                    objects.getClass();
                    result = objects[lastReturned];
                    advance();
                } else {
                    CipherSpec.throwNoSuchElement();
                }
                break;
        }
        return result;
    }
}
