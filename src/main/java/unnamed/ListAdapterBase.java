package unnamed;

import android.view.ViewGroup;

import java.util.List;

/**
 * Defaults: no stable ids (-1), one view type 0, and payload binds falling back to a full bind.
 */
public abstract class ListAdapterBase {
    public final oa2 observable;
    public boolean hasStableIds;

    public ListAdapterBase() {
        this.observable = new oa2();
        this.hasStableIds = false;
    }

    public abstract int getItemCount();
    public long getItemId(int index) { return -1L; }
    public int getItemViewType(int index) { return 0; }

    public abstract void onBindViewHolder(jb2 holder, int position);

    public void onBindViewHolderWithPayloads(jb2 holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }

    public abstract jb2 onCreateViewHolder(ViewGroup parent, int viewType);
    public void onViewRecycled(jb2 holder) {}

    /**
     * Reports the whole data set as changed, with no item range.
     */
    public final void notifyDataSetChanged() {
        this.observable.b();
    }
}
