// Stands in for the list widget's layout manager under its short name; the same as RecyclerLayoutManager.
package unnamed;

import android.content.Context;

public final class ua2 extends RecyclerLayoutManager {

    public ua2(Context context, int orientation) {
        super(context, orientation);
    }
}
