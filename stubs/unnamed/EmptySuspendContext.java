// Stands in for the coroutine library's EmptyCoroutineContext as a SuspendContext: one shared
// context with no elements.
package unnamed;

public final class EmptySuspendContext extends SuspendContext {
    public static final EmptySuspendContext INSTANCE = new EmptySuspendContext();

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
