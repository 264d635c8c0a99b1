// Stands in for the Kotlin string-concatenation helper under its short name.
package unnamed;

public final class f91 {
    public static String k(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
