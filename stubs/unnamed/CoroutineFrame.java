// Stands in for the coroutine library's frame of a running suspend call: the continuation that a
// state machine resumes when it completes.
package unnamed;

public interface CoroutineFrame extends ContinuationLike {
}
