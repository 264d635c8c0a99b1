// Stands in for the settings of a library component that ComponentFactory kind 1 builds; it holds no
// setting that a caller reads.
package unnamed;

public final class ComponentConfig {
}
