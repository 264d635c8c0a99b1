// Stands in for the library loader that reads a configuration from its provider.
package unnamed;

public final class ConfigLoader {
    public static m83 load(ConfigProvider provider) {
        return provider.getConfig();
    }
}
