// Stands in for the list widget's adapter data observable: b() tells every observer that the whole
// data set changed.
package unnamed;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

public final class oa2 extends Observable<RecyclerView.AdapterDataObserver> {

    public final void b() {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            this.mObservers.get(i).onChanged();
        }
    }
}
