// Stands in for kotlinx.coroutines' CoroutineDispatcher type as the app names it: holds the
// library dispatcher that does the work.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherBase {
    public final CoroutineDispatcher dispatcher;

    public DispatcherBase(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
