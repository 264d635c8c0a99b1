// Stands in for the coroutine library's wrapper of an exception thrown while dispatching; cause is
// the exception itself.
package unnamed;

public final class StackTraceCarrier extends RuntimeException {
    public final Throwable cause;

    public StackTraceCarrier(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
