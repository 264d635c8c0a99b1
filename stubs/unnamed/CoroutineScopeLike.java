// Stands in for the coroutine library's CoroutineScope: the context its coroutines run in.
package unnamed;

public interface CoroutineScopeLike {
    CoroutineContextLike getCoroutineContext();
}
