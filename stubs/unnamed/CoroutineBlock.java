// Stands in for a compiled suspend block: create binds it to a receiver and a completion and gives
// the continuation that runs it.
package unnamed;

public interface CoroutineBlock {
    ContinuationLike create(Object receiver, ContinuationLike completion);
}
