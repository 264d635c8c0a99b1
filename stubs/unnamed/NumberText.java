// Stands in for Kotlin's number screening before toDouble(): true when the text is a finite or
// infinite decimal number.
package unnamed;

public final class NumberText {
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(text);
            return !text.endsWith("d") && !text.endsWith("D") && !text.endsWith("f") && !text.endsWith("F");
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
