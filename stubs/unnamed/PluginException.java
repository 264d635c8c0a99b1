// Stands in for the exception a Flutter plugin raises for a failed call.
package unnamed;

public final class PluginException extends RuntimeException {
    public PluginException(String message) {
        super(message);
    }
}
