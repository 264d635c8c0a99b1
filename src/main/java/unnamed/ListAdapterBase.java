/*
 * Base RecyclerView adapter that routes the framework's payload-aware bind into
 * onBindViewHolderWithPayloads. By default that method ignores the payloads and calls the plain
 * bind. Every data observer registered with the adapter is also registered with the oa2 in
 * observable, and both registrations are removed together.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ListAdapterBase extends RecyclerView.Adapter<ItemViewHolder> {
    public final oa2 observable;

    public ListAdapterBase() {
        this.observable = new oa2();
    }

    public abstract int getItemCount();
    /**
     * -1 equals RecyclerView.NO_ID, the id reported when an adapter has no stable ids.
     */
    public long getItemId(int index) { return -1L; }
    /**
     * Every item shares view type 0 unless a subclass overrides this.
     */
    public int getItemViewType(int index) { return 0; }

    public abstract void onBindViewHolder(ItemViewHolder holder, int position);

    public void onBindViewHolderWithPayloads(ItemViewHolder holder, int position, List payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolderWithPayloads(holder, position, payloads);
    }

    public abstract ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    public void onViewRecycled(ItemViewHolder holder) {}

    // The lists' observers are also kept in observable, so changes told to it reach the lists.
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        this.observable.registerObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        this.observable.unregisterObserver(observer);
    }
}
