package unnamed;

/**
 * Stand-in for the kotlin library's result helpers: a(result) is the exception of a failed result
 * (me2), or null for any other value.
 */
public final class ne2 {
    public static Throwable a(Object result) {
        return result instanceof me2 ? ((me2) result).exception : null;
    }
}
