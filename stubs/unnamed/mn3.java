package unnamed;

/**
 * Stand-in for the billing library's shared constants; y is its shared empty value array.
 */
public final class mn3 {
    public static final Object[] y = new Object[0];

    private mn3() {
    }
}
