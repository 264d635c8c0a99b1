// Stands in for the coroutine library's unboxing of a completed state; this stand-in stores states
// unboxed.
package unnamed;

public final class CoroutineResults {
    public static Object unboxState(Object state) {
        return state;
    }
}
