// Stands in for the library's base checked exception that carries only a message (LoadException).
package unnamed;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
