// Stands in for the billing library's immutable map factory under its short name: b builds a map
// from size keys and values stored alternately in one array; ArrayImmutableMap does the work.
package unnamed;

public final class kn3 {
    /** The map of the first size key-value pairs of keysAndValues; builder is not read. */
    public static ArrayImmutableMap b(int size, Object[] keysAndValues, Object builder) {
        return new ArrayImmutableMap(keysAndValues, size);
    }
}
