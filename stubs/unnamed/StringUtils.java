// Stands in for kotlin-stdlib's string helpers (kotlin.text.StringsKt) as the app's code calls them.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Kotlin string helpers rebuilt on java.lang.String and its regex split; whitespace handling and
 * negative padding differ from kotlin.text where noted.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Character.isWhitespace rejects no-break spaces such as U+00A0, so such text is not blank
     * here, while Kotlin's isBlank calls it blank.
     */
    public static boolean isBlank(CharSequence text) {
        return text.chars().allMatch(Character::isWhitespace);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return ignoreCase ? text.toString().toLowerCase(Locale.ROOT).contains(other.toString().toLowerCase(Locale.ROOT))
                : text.toString().contains(other);
    }

    public static boolean contains(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    /** flags is kotlin's mask of defaulted arguments and is not read. */
    public static int indexOf(CharSequence text, char c, int startIndex, int flags) {
        return text.toString().indexOf(c, startIndex);
    }

    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        String s = ignoreCase ? text.toString().toLowerCase(Locale.ROOT) : text.toString();
        for (int i = Math.max(startIndex, 0); i < s.length(); i++) {
            for (char c : chars) {
                if (s.charAt(i) == (ignoreCase ? Character.toLowerCase(c) : c)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static List<String> lines(CharSequence text) {
        return Arrays.asList(text.toString().split("\r\n|\n|\r", -1));
    }

    /** Pads with '0' on the left to length characters. */
    public static String padStart(int length, String text) {
        // A negative length gives text back unchanged here, where Kotlin's padStart throws
        // IllegalArgumentException.
        StringBuilder builder = new StringBuilder();
        for (int i = text.length(); i < length; i++) {
            builder.append('0');
        }
        return builder.append(text).toString();
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /**
     * Splits at any of the delimiters. flags is kotlin's mask of defaulted arguments: 6 leaves the
     * limit at none, 2 means the callers' explicit limit of 2 parts.
     */
    public static List<String> split(CharSequence text, char[] delimiters, int flags) {
        int limit = (flags & 4) != 0 ? 0 : 2;
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length() && (limit == 0 || parts.size() < limit - 1); i++) {
            for (char d : delimiters) {
                if (s.charAt(i) == d) {
                    parts.add(s.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    public static List<String> split(CharSequence text, String[] delimiters, int flags) {
        StringBuilder pattern = new StringBuilder();
        for (String delimiter : delimiters) {
            pattern.append(pattern.length() > 0 ? "|" : "").append(java.util.regex.Pattern.quote(delimiter));
        }
        return Arrays.asList(text.toString().split(pattern.toString(), (flags & 4) != 0 ? -1 : 2));
    }

    /** The text without trailing occurrences of c. */
    public static String trimEnd(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }

    public static String stripTrailing(String text, char c) {
        return trimEnd(text, c);
    }

    public static String trimTrailing(String text, char c) {
        return trimEnd(text, c);
    }

    /** A host name without its trailing dots, as DNS labels are cut from it. */
    public static String separate(String hostname, char c) {
        return trimEnd(hostname, c);
    }

    public static String substringAfter(String text, char delimiter) {
        int i = text.indexOf(delimiter);
        return i < 0 ? text : text.substring(i + 1);
    }

    public static String substringBefore(String text, char delimiter) {
        int i = text.indexOf(delimiter);
        return i < 0 ? text : text.substring(0, i);
    }

    public static CharSequence trim(CharSequence text) {
        // String.trim cuts chars up to U+0020, so no-break spaces stay and control chars go,
        // unlike Kotlin's trim, which cuts by isWhitespace or isSpaceChar.
        return text.toString().trim();
    }

    public static String truncate(int length, String text) {
        return text.length() <= length ? text : text.substring(0, length);
    }
}
