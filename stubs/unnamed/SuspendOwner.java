// Stands in for a coroutine library object with a suspend call that ContinuationImpl resumes.
package unnamed;

public interface SuspendOwner {
    Object proceed(ContinuationBase continuation);
}
