// Stands in for the Kotlin runtime's string prefix and suffix helpers: D0 starts with, y0 ends with.
package unnamed;

public final class ot2 {
    public static boolean D0(String text, String prefix, boolean ignoreCase) {
        return StringMatchers.startsWith(text, prefix, ignoreCase);
    }

    public static boolean y0(String text, String suffix, boolean ignoreCase) {
        return StringMatchers.endsWith(text, suffix, ignoreCase);
    }
}
