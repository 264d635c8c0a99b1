// Stands in for the collections library's AbstractIterator: computeNext() either sets nextValue
// with state 1 or sets state 2 when the walk is over; state 0 means nothing is computed yet.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractIterator implements Iterator {
    public int state;
    public Object nextValue;

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        if (this.state == 0) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        Object value = this.nextValue;
        this.nextValue = null;
        return value;
    }
}
