// Stands in for the JSON library's binding error, raised when a field can't be set by reflection.
package unnamed;

public final class BindingException extends RuntimeException {
    public BindingException(String message) {
        super(message);
    }
}
