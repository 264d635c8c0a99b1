// Stands in for Kotlin's String.trimIndent().
package unnamed;

public final class IndentUtils {
    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
