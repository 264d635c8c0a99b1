// Stands in for the string concatenation helpers the compiler inlined.
package unnamed;

public final class TextBuilders {
    public static void appendPair(StringBuilder builder, int first, String middle, int second, String end) {
        builder.append(first).append(middle).append(second).append(end);
    }

    public static String formatPair(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String joinAll(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String joinMixed(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static StringBuilder builderOf(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
