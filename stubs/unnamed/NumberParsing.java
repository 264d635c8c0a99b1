// Stands in for Kotlin's String.toIntOrNull().
package unnamed;

public final class NumberParsing {
    public static Integer parseIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
