// Stands in for the coroutine library's base of compiled suspend-function state machines:
// resumeWith runs invokeSuspend, and unless the step suspended its outcome (a value or a
// ResponseFailure) goes on to the completion, looping while the completion is itself a state
// machine.
package unnamed;

public abstract class ContinuationBase implements Continuation {
    public final ContinuationLike completion;

    public ContinuationBase(ContinuationLike completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContextLike getContext() {
        return this.completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        ContinuationBase current = this;
        Object value = result;
        while (true) {
            ContinuationLike next = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(value);
                if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                outcome = new ResponseFailure(e);
            }
            if (!(next instanceof ContinuationBase)) {
                next.resumeWith(outcome);
                return;
            }
            current = (ContinuationBase) next;
            value = outcome;
        }
    }
}
