// Stands in for kotlin-stdlib's array and set helpers (setOf, toSet, asList, contains, copyOfRange,
// joinToString) as the app's code calls them.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class SetUtils {
    private SetUtils() {
    }

    public static Set setOf(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }

    public static Set toSet(Object[] elements) {
        return setOf(elements);
    }

    public static Set asSet(Object[] elements) {
        return setOf(elements);
    }

    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static List toList(Object[] elements) {
        return new java.util.ArrayList(Arrays.asList(elements));
    }

    public static boolean contains(Object[] elements, Object element) {
        return Arrays.asList(elements).contains(element);
    }

    public static byte[] copyOfRange(byte[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }

    public static <T> T[] copyOfRange(T[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }

    /** Each byte through transform, joined by separator; flags is kotlin's mask of defaulted arguments. */
    public static String joinToString(byte[] bytes, String separator, Function1 transform, int flags) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append((CharSequence) transform.invoke(Byte.valueOf(bytes[i])));
        }
        return builder.toString();
    }
}
