// Stands in for the library helper that prepares a setup target before first use; the stand-in target holds no
// state, so there is nothing to prepare.
package unnamed;

public final class SetupHelper {
    public static void initialize(SetupTarget target) {
        if (target == null) {
            throw new NullPointerException("target");
        }
    }
}
