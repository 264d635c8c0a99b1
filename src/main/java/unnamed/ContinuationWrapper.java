/*
 * Pairs a resumable frame with a separate context: results passed to resumeWith go straight to the
 * frame, while getContext reports the stored context.
 */
package unnamed;

public final class ContinuationWrapper implements Continuation, CallerFrame {
    public final ResumableFrame delegate;
    public final CoroutineContextLike context;

    public ContinuationWrapper(ResumableFrame delegate, CoroutineContextLike context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        // The delegate itself is the caller frame, so the wrapper adds no frame of its own.
        return this.delegate;
    }

    @Override
    public final CoroutineContextLike getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
