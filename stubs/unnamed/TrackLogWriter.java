// Stands in for the Kotlin data-class helpers that fold fields into a hash code and write fields
// into a toString builder.
package unnamed;

public final class TrackLogWriter {

    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixHash(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static void appendPair(StringBuilder builder, Object first, String separator, Object second, String next) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(next);
    }

    public static void appendFields(StringBuilder builder, Object first, String separator, Object second, String next) {
        appendPair(builder, first, separator, second, next);
    }
}
