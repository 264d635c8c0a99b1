// Stands in for the coroutine library's empty context.
package unnamed;

public final class EmptyContext {
    public static final CoroutineContextLike INSTANCE = new CoroutineContextLike();
}
