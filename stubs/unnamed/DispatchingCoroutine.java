// Stands in for the coroutine library's dispatched scope coroutine. decision is 0 while undecided,
// 1 once the caller suspended and 2 once the block finished first; a block that finishes after the
// caller suspended resumes the caller's continuation.
package unnamed;

public final class DispatchingCoroutine implements ContinuationLike {
    public static final long DECISION_OFFSET;

    public final ContinuationLike outer;
    public final CoroutineContextLike context;
    public volatile int decision;
    private volatile Object state;

    static {
        try {
            DECISION_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(DispatchingCoroutine.class.getDeclaredField("decision"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public DispatchingCoroutine(ContinuationLike outer, CoroutineContextLike context) {
        this.outer = outer;
        this.context = context;
    }

    @Override
    public final CoroutineContextLike getContext() {
        return this.context;
    }

    public final Object getState() {
        return this.state;
    }

    @Override
    public final void resumeWith(Object result) {
        this.state = result instanceof ResponseFailure ? new CompletionState(((ResponseFailure) result).exception, false) : result;
        while (true) {
            int current = this.decision;
            if (current == 0) {
                if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, DECISION_OFFSET, 0, 2)) {
                    return;
                }
            } else {
                this.outer.resumeWith(result);
                return;
            }
        }
    }
}
