// Stands in for the coroutine library's CoroutineStart: DEFAULT runs the block at once, LAZY only
// when asked.
package unnamed;

public enum StartMode {
    DEFAULT,
    LAZY
}
