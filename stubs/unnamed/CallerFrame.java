// Stands in for the coroutine library's stack frame of a suspended call: the frame that called it.
package unnamed;

public interface CallerFrame {

    CallerFrame getCallerFrame();
}
