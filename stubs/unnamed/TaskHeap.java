// Stands in for the coroutine library's thread-safe heap: callers lock the heap and remove a node by
// its index.
package unnamed;

public abstract class TaskHeap {
    public abstract void removeAt(int index);
}
