package unnamed;

/**
 * Sorted by rank, lowest first (see SortComparator).
 */
public final class RankedItem {
    public final int rank;

    public RankedItem(int rank) {
        this.rank = rank;
    }
}
