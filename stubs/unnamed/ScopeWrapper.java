// Stands in for the coroutine library's undispatched coroutine: a block run at once in a changed
// context on the same dispatcher, handing its result on like DirectCoroutine.
package unnamed;

public final class ScopeWrapper extends DirectCoroutine {
    public ScopeWrapper(ContinuationLike outer, CoroutineContextLike context) {
        super(outer, context);
    }
}
