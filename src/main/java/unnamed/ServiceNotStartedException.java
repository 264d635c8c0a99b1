/*
 * Checked exception with a fixed message and no cause.
 */
package unnamed;

public final class ServiceNotStartedException extends Exception {
    public ServiceNotStartedException() {
        super("The service is not started.");
    }
}
