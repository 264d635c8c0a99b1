// Stands in for the collections library's entry iterator of a multimap's map view: walks the
// key-to-collection entries; remove() drops the key and takes its values off the multimap's size.
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class AsMapEntryIterator implements Iterator {
    public final MultimapAsMap owner;
    public final Iterator delegate;
    public Collection current;

    public AsMapEntryIterator(MultimapAsMap owner) {
        this.owner = owner;
        this.delegate = owner.submap.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.delegate.next();
        this.current = (Collection) entry.getValue();
        return entry;
    }

    @Override
    public final void remove() {
        if (this.current == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        this.delegate.remove();
        this.owner.multimap.totalSize -= this.current.size();
        this.current.clear();
        this.current = null;
    }
}
