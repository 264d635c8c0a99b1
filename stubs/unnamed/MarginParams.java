// Stands in for the list widget's item layout params with margins; hands on to RecyclerView.LayoutParams.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class MarginParams extends RecyclerView.LayoutParams {

    public MarginParams(int width, int height) {
        super(width, height);
    }
}
