// Stands in for the media library's bundle-key helper: a field index as its key string (the index in
// base 36); a negative index is refused.
package unnamed;

public final class Stubs2 {

    public static String requireIndex(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("Negative field index: " + index);
        }
        return Integer.toString(index, Character.MAX_RADIX);
    }
}
