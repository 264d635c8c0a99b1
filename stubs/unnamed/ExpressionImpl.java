// Stands in for the Kotlin regex library's match result over a java.util.regex match: the matched
// text and its numbered groups.
package unnamed;

import java.util.regex.MatchResult;

public final class ExpressionImpl implements ExpressionContext {
    public final MatchResult match;
    public final GroupTable groups;

    public ExpressionImpl(MatchResult match) {
        this.match = match;
        this.groups = new GroupTable(match);
    }

    @Override
    public final String getValue() {
        return this.match.group();
    }
}
