/*
 * A stateless result: any two RetryResult instances are equal, share the class name's hash, and
 * print as "Retry".
 */
package unnamed;

public final class RetryResult extends ResultBase {

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        return that != null && RetryResult.class == that.getClass();
    }

    @Override
    public final int hashCode() {
        return RetryResult.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
