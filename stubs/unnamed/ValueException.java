// Stands in for the window library's strict-mode error that carries a rejected value's message.
package unnamed;

public final class ValueException extends RuntimeException {
    public ValueException(String message) {
        super(message);
    }
}
