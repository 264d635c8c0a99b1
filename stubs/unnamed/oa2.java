// Stands in for the list widget's adapter data observable: tells the registered observers that the
// whole data set (b, notifyChanged) or one item (notifyItemChanged) changed.
package unnamed;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

public final class oa2 extends Observable<RecyclerView.AdapterDataObserver> {

    public final boolean hasObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void b() {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            this.mObservers.get(i).onChanged();
        }
    }

    public final void notifyChanged() {
        b();
    }

    public final void notifyItemChanged(int position) {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            this.mObservers.get(i).onItemRangeChanged(position, 1);
        }
    }
}
