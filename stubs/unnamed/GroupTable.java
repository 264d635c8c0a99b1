// Stands in for the Kotlin regex library's group collection of a match: group 0 is the whole
// match; a group that took no part in the match is null.
package unnamed;

import java.util.regex.MatchResult;

public final class GroupTable {
    public final MatchResult match;

    public GroupTable(MatchResult match) {
        this.match = match;
    }

    public final int size() {
        return this.match.groupCount() + 1;
    }

    public final GroupValue get(int index) {
        int start = this.match.start(index);
        if (start < 0) {
            return null;
        }
        return new GroupValue(this.match.group(index), start, this.match.end(index));
    }
}
