package unnamed;

/**
 * Sorted by rank, lowest first (see SortComparator).
 */
public final class RankedEntry {
    public final int rank;

    public RankedEntry(int rank) {
        this.rank = rank;
    }
}
