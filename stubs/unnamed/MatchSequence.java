// Stands in for Kotlin's Regex.findAll result: a lazy sequence of the matches of a pattern in an input.
package unnamed;

import java.util.Iterator;
import java.util.regex.Pattern;

public final class MatchSequence implements LazySequence {
    public final Pattern pattern;
    public final CharSequence input;

    public MatchSequence(Pattern pattern, CharSequence input) {
        this.pattern = pattern;
        this.input = input;
    }

    /** The first match, or null when the pattern does not occur in the input. */
    public final RegexMatch first() {
        return MatcherMatch.find(this.pattern.matcher(this.input), 0, this.input);
    }

    @Override
    public final Iterator iterator() {
        return new MatchIterator(this);
    }
}
