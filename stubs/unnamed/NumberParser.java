package unnamed;

/**
 * Stand-in for the kotlin library's string-to-number parsing: the whole text as a decimal long, or
 * null when it is not one.
 */
public final class NumberParser {
    private NumberParser() {
    }

    public static Number parseNumber(String text) {
        try {
            return Long.valueOf(Long.parseLong(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
