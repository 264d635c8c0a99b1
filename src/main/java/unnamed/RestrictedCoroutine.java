/*
 * Base for suspend blocks restricted to the empty context: the constructor rejects any non-null
 * completion with a different context, and getContext always reports the empty one.
 */
package unnamed;

public abstract class RestrictedCoroutine extends SuspendBase {

    public RestrictedCoroutine(SuspendContinuation completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptySuspendContext.INSTANCE) {
            Checks.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final SuspendContext getContext() {
        return EmptySuspendContext.INSTANCE;
    }
}
