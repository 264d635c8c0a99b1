// Stands in for the list widget's view holder; hands on to RecyclerView.ViewHolder, with the item
// view also in a.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class jb2 extends RecyclerView.ViewHolder {
    public final View a;

    public jb2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
