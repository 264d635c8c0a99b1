package unnamed;

/**
 * The shared registry whose configured value RpcBundleHandler hands out; null until configured.
 */
public final class ServiceRegistry {
    public static final TaggedLogger LOGGER = new TaggedLogger("ServiceRegistry", null);
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final StateHolder config = new StateHolder();
}
