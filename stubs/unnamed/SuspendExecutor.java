// Stands in for a coroutine library object with one suspend call; SuspendDelegate resumes it.
package unnamed;

public interface SuspendExecutor {
    Object execute(Object argument, ContinuationBase continuation);
}
