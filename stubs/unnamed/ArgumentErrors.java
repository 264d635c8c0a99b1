// Stands in for the Kotlin runtime's require() failure under this name; hands on to Failures.
package unnamed;

public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void fail(String message) {
        Failures.illegalArgument(message);
    }
}
