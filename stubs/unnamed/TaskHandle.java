// Stands in for the coroutine library's disposable handle: clearHeap() detaches a scheduled task so
// it never runs.
package unnamed;

public interface TaskHandle {
    void clearHeap();
}
