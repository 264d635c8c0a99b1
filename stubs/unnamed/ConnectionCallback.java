// Stands in for the route-provider watcher's callback on one provider connection: it ties the
// connection to the registry that scanned it.
package unnamed;

public final class ConnectionCallback {
    public final ProviderRegistry registry;
    public final ProviderConnection connection;

    public ConnectionCallback(ProviderRegistry registry, ProviderConnection connection) {
        this.registry = registry;
        this.connection = connection;
    }
}
