// Stands in for the media library's bundle key helper: an int written in radix 36.
package unnamed;

public final class KeyFormat {
    public static String fromInt(int value) {
        return Integer.toString(value, 36);
    }
}
