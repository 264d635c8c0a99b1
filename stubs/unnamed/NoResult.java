// Stands in for kotlin.Unit under the name the app's code uses: INSTANCE is kotlin's Unit.
package unnamed;

public final class NoResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoResult() {
    }
}
