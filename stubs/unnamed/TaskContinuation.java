// Stands in for the coroutine library's handle of a created coroutine; the callers only hold it and
// hand it on.
package unnamed;

public interface TaskContinuation {
}
