// Stands in for appcompat's cascading menu popup (CascadingMenuPopup): P is set while a submenu closes at once.
package unnamed;

public class bm {
    public boolean P;
}
