// Stands in for a coroutine library object with a suspend call that SuspendContinuation resumes.
package unnamed;

public interface SuspendingCall {
    Object run(Object first, Object second, ContinuationBase continuation);
}
