/*
 * Immutable index, count and active flag. EMPTY is index 0, count 0 and inactive, and both
 * constructors set the same fields, only in a different parameter order.
 */
package unnamed;

public final class Spec {

    public static final Spec EMPTY = new Spec(0, 0, false);

    public final int count;

    public final int index;

    public final boolean active;

    public Spec(int index, boolean active, int count) {
        this.index = index;
        this.active = active;
        this.count = count;
    }

    public Spec(int index, int count, boolean active) {
        this.active = active;
        this.index = index;
        this.count = count;
    }
}
