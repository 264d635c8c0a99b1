/*
 * Supplies an m83 through a single getter.
 */
package unnamed;

public interface ConfigProvider {
    m83 getConfig();
}
