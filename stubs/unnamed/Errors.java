// Stands in for Kotlin's error(...) under the name the file store uses; Failures throws it.
package unnamed;

public final class Errors {
    public static void fail(Object value, String prefix) {
        Failures.fail(value, prefix);
    }
}
