// Stands in for Kotlin's require(): a failed requirement is an IllegalArgumentException.
package unnamed;

public final class Requirements {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
