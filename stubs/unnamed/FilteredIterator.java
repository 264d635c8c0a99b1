// Stands in for the collections library's filtering iterator: yields only the elements that pass the filter.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Looks ahead one element: hasNext skips failing elements and holds the first passing one until
 * next takes it.
 */
public final class FilteredIterator implements Iterator {
    public final Iterator source;
    public final ElementFilter filter;
    public Object nextElement;
    public boolean ready;

    public FilteredIterator(Iterator source, ElementFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final boolean hasNext() {
        while (!this.ready && this.source.hasNext()) {
            Object element = this.source.next();
            if (this.filter.apply(element)) {
                this.nextElement = element;
                this.ready = true;
            }
        }
        return this.ready;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.ready = false;
        Object element = this.nextElement;
        this.nextElement = null;
        return element;
    }
}
