// Stands in for Kotlin's array helpers: L0 setOf, K0 toSet, F0 listOfNotNull, D0 copyOfRange.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class v9 {
    public static Set L0(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }

    public static Set K0(Object[] elements) {
        return L0(elements);
    }

    public static List F0(Object[] elements) {
        ArrayList list = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    /**
     * A to past the array's end pads with zeros here, where Kotlin's copyOfRange throws
     * IndexOutOfBoundsException.
     */
    public static byte[] D0(byte[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }
}
