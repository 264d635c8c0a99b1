package unnamed;

/**
 * Stand-in for the notification-compat library's text helper: c keeps at most the first 5120
 * characters of a notification text (d the same for a string), as the platform allows no more.
 */
public final class nt1 {
    public static final int MAX_CHARSEQUENCE_LENGTH = 5120;

    private nt1() {
    }

    public static CharSequence c(CharSequence text) {
        if (text == null || text.length() <= MAX_CHARSEQUENCE_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }

    /** The same limit for a plain string. */
    public static String d(String text) {
        return c(text).toString();
    }
}
