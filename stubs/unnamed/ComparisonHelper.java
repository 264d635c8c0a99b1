// Stands in for the collections library's comparison chain: INSTANCE starts a chain, each
// compareBoolean (false before true) is decided only while the earlier ones were equal, and result()
// is the first difference (negative, zero or positive).
package unnamed;

public final class ComparisonHelper {
    public static final ComparisonHelper INSTANCE = new ComparisonHelper(0);
    public static final ComparisonHelper LESS = new ComparisonHelper(-1);
    public static final ComparisonHelper GREATER = new ComparisonHelper(1);
    public final int result;

    public ComparisonHelper(int result) {
        this.result = result;
    }

    public final ComparisonHelper compareBoolean(boolean first, boolean second) {
        if (this.result != 0) {
            return this;
        }
        int compared = Boolean.compare(first, second);
        return compared < 0 ? LESS : compared > 0 ? GREATER : INSTANCE;
    }

    public final int result() {
        return this.result;
    }
}
