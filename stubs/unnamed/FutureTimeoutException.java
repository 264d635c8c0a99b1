// Stand-in for the futures library's timeout failure (library internal).
package unnamed;

import java.util.concurrent.TimeoutException;

public final class FutureTimeoutException extends TimeoutException {
    public FutureTimeoutException(String message) {
        super(message);
    }

    // The stack of the timer thread says nothing about the timed-out work.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
