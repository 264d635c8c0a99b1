// Stands in for the coroutine library's GlobalScope: one scope with an empty context, not tied to any job.
package unnamed;

public final class GlobalScopeHolder implements CoroutineScopeLike {
    public static final GlobalScopeHolder INSTANCE = new GlobalScopeHolder();
    public final CoroutineContextLike context = new CoroutineContextLike();

    @Override
    public final CoroutineContextLike getCoroutineContext() {
        return this.context;
    }
}
