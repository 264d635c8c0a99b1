// Stands in for the Kotlin string-template helper that joins four parts.
package unnamed;

public final class TextConcat {

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
