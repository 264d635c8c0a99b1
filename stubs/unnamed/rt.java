// Stand-in for Kotlin's sequence over an iterator (library internal): it can be iterated only once.
package unnamed;

import java.util.Iterator;

public final class rt implements ak2 {
    public Iterator source;

    public rt(Iterator source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        Iterator it = this.source;
        if (it == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        this.source = null;
        return it;
    }
}
