// Stands in for the collections library's splitter under its short name: the separator character,
// whether empty pieces are left out, and the strategy that splits.
package unnamed;

public final class vy1 {
    public final char separator;
    public final boolean omitEmptyStrings;
    public final rq2 strategy;

    public vy1(char separator, boolean omitEmptyStrings, rq2 strategy) {
        this.separator = separator;
        this.omitEmptyStrings = omitEmptyStrings;
        this.strategy = strategy;
    }
}
