// Stands in for the argument-failure helpers inlined from kotlin-stdlib and the protobuf runtime.
package unnamed;

public final class Failures {
    public static void illegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kotlin's error(prefix + value): throws an IllegalStateException. */
    public static void fail(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws a RuntimeException with message and cause. */
    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
