// Stands in for the coroutine library's coroutine context as a restricted suspend function names it;
// a CoroutineContextLike (EmptySuspendContext is the empty one).
package unnamed;

public class SuspendContext extends CoroutineContextLike {
}
