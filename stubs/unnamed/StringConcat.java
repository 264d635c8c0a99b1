// Stands in for the string building that kotlin compiles templates and data-class methods into.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** label1 + first + label2 + second, e.g. "index: 3, size: 2". */
    public static String concat(int first, int second, String label1, String label2) {
        return label1 + first + label2 + second;
    }

    public static String of(Object... parts) {
        return concat(parts);
    }

    /** One step of a data class hash: (hash + value's hash) * multiplier. */
    public static int hashField(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashStep(String value, int hash, int multiplier) {
        return hashField(value, hash, multiplier);
    }

    public static String appendClose(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }

    /** label and value appended to builder, e.g. "...&episode=3". */
    public static String build(int value, String label, StringBuilder builder) {
        return builder.append(label).append(value).toString();
    }

    public static HashMap mapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static HashMap singletonHashMap(Object key, Object value) {
        return mapOf(key, value);
    }

    public static Map readOnly(HashMap map) {
        return Collections.unmodifiableMap(map);
    }

    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static StringBuilder startBuilder(String prefix, Object value, String label) {
        return new StringBuilder(prefix).append(value).append(label);
    }

    /** A 1-based level (1 strict, 2 log, 3 quiet) as its 0-based kind. */
    public static int kindOf(int level) {
        return level - 1;
    }
}
