// Stand-in for a call result that holds either a value or a Failure (library internal).
package unnamed;

public final class BillingResult {
    public final Object value;

    public BillingResult(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        }
        return value instanceof ResponseFailure ? ((ResponseFailure) value).exception : null;
    }

    public static Throwable errorOf(Object value) {
        return exceptionOrNull(value);
    }
}
