// Stand-in for the shared results of a work operation and Kotlin's result check (library internal).
package unnamed;

public final class Results {
    public static final ResultValue UNIT = new ResultValue();

    /** Throws the error of a failed result; any other value passes. */
    public static void requireValue(Object value) {
        if (value instanceof Failure) {
            throw sneakyThrow(((Failure) value).exception);
        }
        if (value instanceof ResponseFailure) {
            throw sneakyThrow(((ResponseFailure) value).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
