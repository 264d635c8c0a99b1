// Stands in for appcompat's menu item (MenuItemImpl): enabled state, submenu and click action.
package unnamed;

public class fk1 {
    public boolean enabled = true;
    public ck1 subMenu;
    public Runnable action;

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean hasSubMenu() {
        return this.subMenu != null;
    }

    public boolean invoke() {
        if (this.action == null) {
            return false;
        }
        this.action.run();
        return true;
    }
}
