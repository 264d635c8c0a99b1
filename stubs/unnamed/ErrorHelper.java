// Stands in for the generated value-class builders' failure helper: a build with unset required
// properties fails, naming them after the message.
package unnamed;

public final class ErrorHelper {
    public static void fail(StringBuilder missing, String message) {
        throw new IllegalStateException(message + missing);
    }
}
