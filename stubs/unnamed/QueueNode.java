// Stands in for the futures library's resolvable future as its atomic helper sees it: the result,
// the stack of listeners (state) and the stack of waiting threads (tail), each set atomically.
package unnamed;

public class QueueNode {
    public volatile Object result;
    public volatile Marker state;
    public volatile QueueWaiter tail;
}
