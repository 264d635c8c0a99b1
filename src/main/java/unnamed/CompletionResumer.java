/*
 * Resumes a suspended continuation once the job it is attached to completes. onCompletion ignores
 * the passed cause and reads the job's final state instead. When that state is a CompletionState,
 * it resumes with a failure built from the stored cause; otherwise it resumes with the unboxed
 * state value.
 */
package unnamed;

public final class CompletionResumer extends CompletionNode {
    public final ResumableContinuation continuation;

    public CompletionResumer(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCompletion(Throwable cause) {
        Object state = getJob().getState();
        if (state instanceof CompletionState) {
            this.continuation.resumeWith(Closeables.createFailure(((CompletionState) state).cause));
            return;
        }
        this.continuation.resumeWith(CoroutineResults.unboxState(state));
    }
}
