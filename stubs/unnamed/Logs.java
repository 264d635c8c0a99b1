// Stands in for Kotlin's string-template and data-class helpers (text joined in template order,
// hash steps of (hash + value hash) * multiplier) and a warning log with a prefix.
package unnamed;

import android.util.Log;

import java.util.Objects;

/**
 * Joins text and folds hash steps: each prefix-and-int helper returns prefix then value, the
 * others append their parts in argument order, and each hash helper returns (hash + value hash) *
 * multiplier, so true with hash 7 and multiplier 31 gives (7 + 1231) * 31 = 38378.
 */
public final class Logs {
    public static void logMessage(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    public static String formatMessage(int value, String prefix) {
        return prefix + value;
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String concatNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String k(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    public static StringBuilder startBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder toStringHelper(Object... parts) {
        return startBuilder(parts);
    }

    public static String appendWithSuffix(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finish(Object value, String suffix, StringBuilder builder) {
        return appendWithSuffix(value, suffix, builder);
    }

    public static String format(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int hashField(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashCombine(int hash, int multiplier, boolean value) {
        return hashField(hash, multiplier, value);
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return hashField(hash, multiplier, value);
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return hashField(hash, multiplier, value);
    }

    public static int mixHashBool(int hash, int multiplier, boolean value) {
        return hashField(hash, multiplier, value);
    }
}
