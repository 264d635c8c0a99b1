// Stand-in for a deferred slot of the coroutine library (library internal): holds the current value
// until it is cleared.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class LazyDeferred extends AtomicReference<Object> {
    public final Object context;
    public final boolean active;

    public LazyDeferred(Object context, boolean active) {
        this.context = context;
        this.active = active;
    }
}
