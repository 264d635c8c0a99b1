// Stands in for the string concatenation helper the compiler inlined: a builder started with five parts.
package unnamed;

public final class StringBuilders {
    public static StringBuilder start(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String finish(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
