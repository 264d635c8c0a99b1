// Stands in for appcompat's menu builder (MenuBuilder): closing the menu and running an item's action.
package unnamed;

public class ck1 {
    public boolean closed;

    /** Closes the menu; allMenusAreClosing tells whether parent menus close too. */
    public void c(boolean allMenusAreClosing) {
        this.closed = true;
    }

    /** Runs the item's action; true when the item did something. */
    public boolean q(fk1 item, Object presenter, int flags) {
        return item != null && item.isEnabled() && item.invoke();
    }
}
