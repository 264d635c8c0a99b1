// Stands in for the coroutine library's suspended call that is also a stack frame: it can be resumed
// and names the frame that called it.
package unnamed;

public interface ResumableFrame extends Continuation, CallerFrame {
}
