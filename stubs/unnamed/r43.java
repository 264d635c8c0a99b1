// Stand-in for Kotlin's Unit under its short library name (library internal).
package unnamed;

public final class r43 {
    public static final r43 a = new r43();

    private r43() {
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
