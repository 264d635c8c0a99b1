// Stands in for the billing library's bundled immutable list under its short name: a read-only
// java.util list; g() tells whether it is a partial view of a larger structure. r is the empty list,
// and j(length, array) the list of array[0, length) (the array is kept, not copied).
package unnamed;

import java.util.AbstractList;

public abstract class vm3 extends AbstractList {
    public static final gm3 r = new gm3(new Object[0], 0);

    public abstract boolean g();

    public static vm3 j(int length, Object[] array) {
        return length == 0 ? r : new gm3(array, length);
    }
}
