// Stands in for the work library's cancellation handler of a future being awaited: the handler
// is told, then the future is cancelled without interrupting it. kind picks the handler's role.
package unnamed;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelAction implements Function1 {
    public final CancelHandler handler;
    public final int kind;
    public final Future future;

    public CancelAction(CancelHandler handler, int kind, Future future) {
        this.handler = handler;
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final Object invoke(Object cause) {
        if (this.handler != null) {
            this.handler.onCancelled((Throwable) cause);
        }
        this.future.cancel(false);
        return Unit.INSTANCE;
    }
}
