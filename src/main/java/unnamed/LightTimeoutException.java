package unnamed;

import java.util.concurrent.TimeoutException;

/**
 * A TimeoutException that skips stack capture: fillInStackTrace installs an empty trace and
 * returns the exception itself.
 */
final class LightTimeoutException
        extends TimeoutException {
    @Override
    public synchronized Throwable fillInStackTrace() {
        this.setStackTrace((StackTraceElement[]) new StackTraceElement[0]);
        return this;
    }

    public LightTimeoutException(String string) {
        super(string);
    }
}
