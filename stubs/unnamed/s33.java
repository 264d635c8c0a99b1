// Stands in for the collections library's helpers under this short name: g0 is Lists.transform, i
// checkArgument, D Objects.equal, N the type of a platform Icon, n checkElementIndex, r checkPositionIndexes.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class s33 {
    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static int n(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + (size - 1));
        }
        return index;
    }

    public static void r(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range " + start + ".." + end + " outside 0.." + size);
        }
    }

    public static List g0(List source, Function function) {
        List result = new ArrayList(source.size());
        for (Object element : source) {
            result.add(function.apply(element));
        }
        return result;
    }

    /** Objects.equal: both null or equal. */
    public static boolean D(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    /** The type of a platform Icon (IconCompat's type when its own is unknown), -1 for anything else. */
    public static int N(Object icon) {
        if (icon instanceof android.graphics.drawable.Icon) {
            return ((android.graphics.drawable.Icon) icon).getType();
        }
        return -1;
    }
}
