// Stands in for the Kotlin regex library's MatchGroup: a group's text and where it lies in the input.
package unnamed;

public final class GroupValue {
    public final String value;
    public final int start;
    public final int end;

    public GroupValue(String value, int start, int end) {
        this.value = value;
        this.start = start;
        this.end = end;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.start + ".." + (this.end - 1) + ")";
    }
}
