package unnamed;

/**
 * Sorted by rank, lowest first (see SortComparator).
 */
public final class SortableItem {
    public final int rank;

    public SortableItem(int rank) {
        this.rank = rank;
    }
}
