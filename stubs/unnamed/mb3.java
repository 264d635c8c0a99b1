package unnamed;

/**
 * Stand-in for the compat library's window-insets builder base: it starts from the insets it is
 * given, or from none.
 */
public class mb3 {
    public final WindowInsetsCompat insets;

    public mb3() {
        this(null);
    }

    public mb3(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
