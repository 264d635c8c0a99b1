// Stands in for the companion object of the keep-screen-on plugin's message API (ProviderHolder):
// the single instance that ProviderHolderCompanion.setUp is called on.
package unnamed;

public final class ProviderDefaults {
    public static final ProviderDefaults DEFAULT = new ProviderDefaults();

    /** The channel on which the Dart side calls the keep-screen-on API. */
    public final String channel = "wakelock_plus";
}
