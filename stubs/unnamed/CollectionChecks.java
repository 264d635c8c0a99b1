// Stands in for the collections library's argument checks: a negative size or capacity is
// rejected with the argument's name.
package unnamed;

public final class CollectionChecks {

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
