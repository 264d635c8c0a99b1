package unnamed;

import android.view.MenuItem;

/**
 * Stand-in for the compat library's menu callback: told when an item of a menu is selected and when
 * the menu's mode changes.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(Callback menu, MenuItem menuItem);

    void onMenuModeChange(Callback menu);
}
