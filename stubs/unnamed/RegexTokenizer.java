// Stands in for the Kotlin Regex class that the app was built with: a compiled pattern.
package unnamed;

import java.util.regex.Pattern;

public final class RegexTokenizer {
    public final Pattern pattern;

    public RegexTokenizer(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /** True when the whole input matches. */
    public final boolean matches(CharSequence input) {
        return this.pattern.matcher(input).matches();
    }

    /** Every match of regex in input, found lazily from left to right. */
    public static MatchSequence findAll(RegexTokenizer regex, CharSequence input) {
        return new MatchSequence(regex.pattern, input);
    }
}
