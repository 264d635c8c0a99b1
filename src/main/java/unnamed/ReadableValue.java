/*
 * Read-only access to a value, plus a check of whether it has been initialized.
 */
package unnamed;

public interface ReadableValue {
    boolean isInitialized();

    Object getValue();
}
