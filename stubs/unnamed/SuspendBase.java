// Stands in for the coroutine library's base of restricted suspend functions (sequence builders): a
// state machine like any ContinuationBase, whose context RestrictedCoroutine pins to the empty one.
package unnamed;

public abstract class SuspendBase extends ContinuationBase {
    public SuspendBase(ContinuationLike completion) {
        super(completion);
    }
}
