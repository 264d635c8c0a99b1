// Stands in for appcompat's cascading menu entry (CascadingMenuPopup.CascadingMenuInfo): the menu it shows in b.
package unnamed;

public class am {
    public final ck1 b;

    public am(ck1 menu) {
        this.b = menu;
    }
}
