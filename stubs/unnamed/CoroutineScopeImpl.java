// Stands in for the coroutine library's plain scope over a context.
package unnamed;

public final class CoroutineScopeImpl implements CoroutineScopeLike {
    public final CoroutineContextLike context;

    public CoroutineScopeImpl(CoroutineContextLike context) {
        this.context = context;
    }

    @Override
    public final CoroutineContextLike getCoroutineContext() {
        return this.context;
    }
}
