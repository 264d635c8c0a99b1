// Stand-in for the futures library's atomic access to a future's value (library internal).
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FutureBase {
    public static final AtomicReferenceFieldUpdater<FutureHolder, Object> valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(FutureHolder.class, Object.class, "value");
}
