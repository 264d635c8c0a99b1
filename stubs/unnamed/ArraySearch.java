// Stands in for kotlin.collections' ArraysKt.contains (library internal).
package unnamed;

public final class ArraySearch {
    private ArraySearch() {
    }

    public static boolean contains(Object[] array, Object element) {
        return kotlin.collections.ArraysKt.contains(array, element);
    }
}
