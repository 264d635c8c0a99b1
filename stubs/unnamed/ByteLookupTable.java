// Stands in for the collections library's digit table: the value of each ASCII character as a digit
// in bases up to 36, or -1.
package unnamed;

public final class ByteLookupTable {
    public static final byte[] digitValues = new byte[128];

    static {
        java.util.Arrays.fill(digitValues, (byte) -1);
        for (int i = 0; i < 10; i++) {
            digitValues['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            digitValues['a' + i] = (byte) (10 + i);
            digitValues['A' + i] = (byte) (10 + i);
        }
    }
}
