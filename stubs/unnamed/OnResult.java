// Stands in for appcompat's submenu hover callback holder: r is the cascading popup (bm) it belongs to.
package unnamed;

public class OnResult {
    public final Object r;

    public OnResult(Object owner) {
        this.r = owner;
    }
}
