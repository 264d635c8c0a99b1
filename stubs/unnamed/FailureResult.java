// Stand-in for the futures library's failure value (library internal).
package unnamed;

public final class FailureResult {
    public static final FailureResult FALLBACK = new FailureResult(new Throwable("Failure occurred while trying to finish a future."));

    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
