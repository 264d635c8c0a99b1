// Stands in for the string concatenation helpers the compiler inlined.
package unnamed;

public final class MessageBuilders {
    public static StringBuilder buildMessage(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String appendTail(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String typeLabel(int value, String prefix) {
        return prefix + value;
    }

    public static String formatPair(String a, String b, String c) {
        return a + b + c;
    }
}
