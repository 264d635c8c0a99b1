// Stands in for the growth rule the compiler inlined into the protobuf runtime's array lists.
package unnamed;

public final class Sizes {
    /** length * multiplier / divisor + extra, and never below minimum. */
    public static int grow(int length, int multiplier, int divisor, int extra, int minimum) {
        return Math.max(length * multiplier / divisor + extra, minimum);
    }
}
