// Stands in for the media library's immutable list type that items are built from; u is the empty one.
package unnamed;

public final class oc2 extends FrozenArrayList {
    public static final oc2 u = new oc2(new Object[0]);

    public oc2(Object[] elements) {
        super(elements);
    }
}
