package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row a list may lay out ahead of time. SortComparator(7) orders these: attached lists first,
 * then the focused one, then higher rank, then lower position.
 */
public final class ListItemState {
    public RecyclerView recyclerView;
    public boolean focused;
    public int rank;
    public int position;
}
