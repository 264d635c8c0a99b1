// Stands in for Kotlin's error(...) under the name the file store uses; Failures throws it.
package unnamed;

public final class Errors {
    public static void fail(Object value, String prefix) {
        Failures.fail(value, prefix);
    }

    public static void outOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** Guava's propagate: an unchecked throwable is thrown as is, a checked one wrapped in a RuntimeException. */
    public static void propagate(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }
}
