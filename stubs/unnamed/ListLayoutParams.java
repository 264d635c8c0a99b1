// Stands in for the list widget's item layout params; hands on to RecyclerView.LayoutParams.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutParams extends RecyclerView.LayoutParams {

    public ListLayoutParams(int width, int height) {
        super(width, height);
    }
}
