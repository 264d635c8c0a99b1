// Stands in for appcompat's menu builder (MenuBuilder): closing the menu and running an item's action,
// the show-as-action default of its items, the callback told of item selection, and a switch that
// holds back change notices while a caller updates the menu.
package unnamed;

import android.content.Context;

public class ck1 {
    public final Context context;
    public boolean closed;
    public int defaultShowAsAction;
    public MenuCallback callback;
    public boolean dispatchStopped;

    public ck1(Context context) {
        this.context = context;
    }

    /** Closes the menu; allMenusAreClosing tells whether parent menus close too. */
    public void c(boolean allMenusAreClosing) {
        this.closed = true;
    }

    /** Runs the item's action; true when the item did something. */
    public boolean q(fk1 item, Object presenter, int flags) {
        return item != null && item.isEnabled() && item.invoke();
    }

    public void stopDispatch() {
        this.dispatchStopped = true;
    }

    public void startDispatch() {
        this.dispatchStopped = false;
    }
}
