/*
 * Walks a Request or an s9 by index, using kind to choose which accessor next() reads and which
 * call remove() deletes through. size is copied from the owner's s field at construction and only
 * drops through remove(). hasNext therefore compares against that snapshot and does not see
 * changes made to the owner by other means. Each next() allows exactly one remove().
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator implements Iterator, IteratorMarker {
    public int index;
    public boolean canRemove;
    public int size;
    // 0 reads e() and 1 reads h() of a Request; any other kind reads an s9's array.
    public int kind;
    public Object owner;

    public CollectionIterator(Request request, int kind) {
        // Chains to the size-only constructor first, so kind and owner are assigned after size is
        // set.
        this(request.s);
        this.kind = kind;
        this.owner = request;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        Object result;
        if (this.hasNext()) {
            int i = this.index;
            switch (this.kind) {
                case 1:
                    result = ((Request) this.owner).h(i);
                    break;
                case 0:
                    result = ((Request) this.owner).e(i);
                    break;
                default:
                    result = ((s9) this.owner).r[i];
                    break;
            }
            this.index++;
            this.canRemove = true;
            return result;
        }
        // Past the end it calls CipherSpec.j() and then returns null.
        CipherSpec.j();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Moves index back to the slot that was just returned and deletes that slot. size then
            // drops by one so the end bound still matches the owner.
            int i = this.index - 1;
            this.index = i;
            switch (this.kind) {
                case 1:
                    ((Request) this.owner).f(i);
                    break;
                case 0:
                    ((Request) this.owner).f(i);
                    break;
                default:
                    ((s9) this.owner).b(i);
                    break;
            }
            this.size--;
            this.canRemove = false;
        } else {
            // A second remove() without a next() in between reaches this branch, because canRemove
            // was cleared.
            Checks.k("Call next() before removing an element.");
        }
    }

    public CollectionIterator(s9 set) {
        this(set.s);
        this.kind = 2;
        this.owner = set;
    }

    public CollectionIterator(int size) {
        this.size = size;
    }
}
