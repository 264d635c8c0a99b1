package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list inside a drop-down popup. pendingStateUpdate is a drawable-state refresh waiting to run;
 * running it clears it and refreshes the state.
 */
public final class ListHost extends ListView {
    public Runnable pendingStateUpdate;

    public ListHost(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
