// Stands in for the database library's trigger sync, posted when an observer's last table ids are
// released. The stand-in TableTracker keeps no SQL triggers, so there is nothing to add or drop:
// the body only finishes.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncTask implements Function2 {
    public final Registry registry;
    public final Object completion;
    public final int kind;

    public SyncTask(Registry registry, Object completion, int kind) {
        this.registry = registry;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
