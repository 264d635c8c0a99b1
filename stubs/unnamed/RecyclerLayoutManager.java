// Stands in for the list widget's layout manager as the app uses it: a linear layout manager (hands
// on to androidx LinearLayoutManager), with the adapter position of a child view.
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerLayoutManager extends LinearLayoutManager {

    public RecyclerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    /** The layout position of a child view of a list. */
    public static int positionOf(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }

    public static int getChildPosition(View view) {
        return positionOf(view);
    }
}
