// Stands in for the Kotlin runtime's sequence wrapper over a cause chain; kind 1 is
// filterIsInstance<HttpStatusHolder>(), which keeps the HTTP status causes only.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThrowableSource implements Iterable {
    public final int kind;
    public final Iterable source;

    public ThrowableSource(int kind, Object source) {
        this.kind = kind;
        this.source = (Iterable) source;
    }

    @Override
    public final Iterator iterator() {
        if (this.kind != 1) {
            return this.source.iterator();
        }
        ArrayList statuses = new ArrayList();
        for (Object cause : this.source) {
            if (cause instanceof HttpStatusHolder) {
                statuses.add(cause);
            }
        }
        return statuses.iterator();
    }
}
