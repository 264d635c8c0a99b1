// Stands in for the coroutine library's scope coroutine that runs a block in the caller's own
// context and hands the block's result on to the caller's continuation.
package unnamed;

public class DirectCoroutine implements ContinuationLike {
    public final ContinuationLike outer;
    public final CoroutineContextLike context;

    public DirectCoroutine(ContinuationLike outer, CoroutineContextLike context) {
        this.outer = outer;
        this.context = context;
    }

    @Override
    public final CoroutineContextLike getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        this.outer.resumeWith(result);
    }
}
