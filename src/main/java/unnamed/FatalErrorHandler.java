/*
 * An ErrorHandler whose shouldRetry never returns; it always throws NullPointerException.
 */
package unnamed;

public final class FatalErrorHandler extends ErrorHandler {
    @Override
    public final boolean shouldRetry(Throwable error) {
        throw null;
    }
}
