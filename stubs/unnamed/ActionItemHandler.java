// Stands in for appcompat's ActionMode.Callback: the app's handler of a contextual bar's events.
package unnamed;

import android.view.MenuItem;

public interface ActionItemHandler {
    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    boolean onPrepareActionMode(ActionMode mode, ck1 menu);

    void onDestroyActionMode(ActionMode mode);
}
