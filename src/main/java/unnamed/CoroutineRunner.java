/*
 * Builds its coroutine from the block when constructed, then starts it only when runBody is
 * called. A failure while starting completes this deferred with the unwrapped cause and rethrows
 * that cause to the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CoroutineRunner extends LazyDeferred {
    public final ContinuationLike handle;

    public CoroutineRunner(ExecutionContext context, Function2 block) {
        super(context, false);
        // The runner is passed as both arguments, so the coroutine is tied to this deferred.
        this.handle = ((CoroutineStarter) block).createCoroutine(this, this);
    }

    @Override
    public final void runBody() {
        try {
            CoroutineIntrinsics.resumeCancellable(MediaTypes.intercepted(this.handle), UnitValue.instance);
        } catch (Throwable exception) {
            // A WrappedException is unwrapped so that both the recorded failure and the rethrown
            // error carry the real cause.
            Throwable unwrapped = exception instanceof WrappedException ? ((WrappedException) exception).getCause() : exception;
            resumeWith(new ResponseFailure(unwrapped));
            throw sneakyThrow(unwrapped);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
