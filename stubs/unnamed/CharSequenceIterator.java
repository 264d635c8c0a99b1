// Stands in for kotlin-stdlib's iterator over the characters of a CharSequence.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharSequenceIterator implements Iterator {
    public final CharSequence text;
    public int index;

    public CharSequenceIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.text.length();
    }

    @Override
    public final Object next() {
        // kotlin-stdlib gives an index error here; this stub checks first.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.text.charAt(this.index++);
    }
}
