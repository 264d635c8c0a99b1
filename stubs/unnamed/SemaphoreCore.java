// Stands in for the coroutine library's semaphore core whose suspending acquire ResumeContinuation2
// resumes.
package unnamed;

public interface SemaphoreCore {
    Object runSuspending(Object argument, int permits, long timeoutMs, ContinuationBase continuation);
}
