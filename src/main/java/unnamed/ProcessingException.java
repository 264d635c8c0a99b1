/*
 * Abstract checked exception that declares no fields or constructors of its own.
 */
package unnamed;

public abstract class ProcessingException extends Exception {
}
