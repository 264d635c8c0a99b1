// Stands in for the database library's refresh of an observed query, run as a coroutine block: it
// releases the pending flag so the next change can launch another refresh.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshTask implements Function2 {
    public final VersionedSource source;
    public final Object continuation;
    public final int kind;

    public RefreshTask(VersionedSource source, Object continuation, int kind) {
        this.source = source;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        this.source.refreshPending.set(false);
        return Unit.INSTANCE;
    }
}
