// Stands in for a compiled suspend block that can be bound to a receiver and a completion, giving
// the continuation that runs it when resumed.
package unnamed;

public interface CoroutineStarter {

    ContinuationLike createCoroutine(Object receiver, Object completion);
}
