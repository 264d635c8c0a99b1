// Stands in for Kotlin's match result over java.util.regex: each match keeps its own Matcher, so a
// match read later still reports its own group.
package unnamed;

import java.util.regex.Matcher;

public final class MatcherMatch implements RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public MatcherMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** Finds the first match at or after index from, or returns null. */
    public static MatcherMatch find(Matcher matcher, int from, CharSequence input) {
        if (from > input.length() || !matcher.find(from)) {
            return null;
        }
        return new MatcherMatch(matcher, input);
    }

    @Override
    public final RegexMatch next() {
        int end = this.matcher.end();
        // An empty match moves on by one character, so the search always advances.
        int from = end + (end == this.matcher.start() ? 1 : 0);
        return find(this.matcher.pattern().matcher(this.input), from, this.input);
    }
}
