/*
 * A checked exception that carries a message and its underlying cause.
 */
package unnamed;

public class WrappedException extends Exception {
    public WrappedException(String str, Throwable th) {
        super(str, th);
    }
}
