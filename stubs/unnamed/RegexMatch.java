// Stands in for Kotlin's MatchResult: one match of a regex in an input.
package unnamed;

public interface RegexMatch {

    /** The next match in the same input after this one, or null when there is none. */
    RegexMatch next();
}
