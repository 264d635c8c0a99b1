// Stand-in for kotlin-stdlib's file-tree walk iterator.
package unnamed;

import java.util.Iterator;

/**
 * Walks nothing itself; hands each call to the sequence's iterator.
 */
public final class FileSequenceIterator implements Iterator {
    public final Iterator files;

    public FileSequenceIterator(ThrowableSequence walk) {
        this.files = walk.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.files.hasNext();
    }

    @Override
    public final Object next() {
        return this.files.next();
    }
}
