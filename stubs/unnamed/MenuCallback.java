package unnamed;

import android.view.MenuItem;

/**
 * Stand-in for the compat library's menu callback: told when an item of a menu is selected and when
 * the menu's mode changes.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(ck1 menu, MenuItem menuItem);

    void onMenuModeChange(ck1 menu);
}
