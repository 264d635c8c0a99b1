// Stands in for the coroutine library's Continuation: where a suspended block's result goes, as a
// value or a ResponseFailure.
package unnamed;

public interface ContinuationLike {
    CoroutineContextLike getContext();

    void resumeWith(Object result);
}
