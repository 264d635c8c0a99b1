// Stands in for the data-class hash helper the Kotlin compiler inlined.
package unnamed;

public final class SharedHelpers {
    public static int hashString(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
