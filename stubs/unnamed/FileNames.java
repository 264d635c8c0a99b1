// Stands in for Kotlin string templates: prefix, number, suffix.
package unnamed;

public final class FileNames {
    public static String build(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }
}
