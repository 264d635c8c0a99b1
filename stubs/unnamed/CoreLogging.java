// Stands in for the Play services core's shared logger, which RpcBundleHandler loads before the
// registry's.
package unnamed;

public final class CoreLogging {
    public static final TaggedLogger LOGGER = new TaggedLogger("CoreLogging", null);
}
