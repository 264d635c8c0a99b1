// Stands in for the component library's null check.
package unnamed;

public final class NullChecks {
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
