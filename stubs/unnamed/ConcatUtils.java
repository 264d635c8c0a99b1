// Stands in for Kotlin's string template building.
package unnamed;

public final class ConcatUtils {
    public static StringBuilder concatBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String concat(Object... parts) {
        return concatBuilder(parts).toString();
    }
}
