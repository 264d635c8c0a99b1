// Stands in for the crash-reporting library's error handler: decides whether a failed send is retried.
package unnamed;

public abstract class ErrorHandler {
    public abstract boolean shouldRetry(Throwable error);
}
