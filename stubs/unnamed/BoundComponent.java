// Stands in for a library component built from an activity binding and its settings (ComponentFactory
// kind 1).
package unnamed;

public final class BoundComponent {
    public final ActivityBinding binding;
    public final ComponentConfig config;

    public BoundComponent(ActivityBinding binding, ComponentConfig config) {
        this.binding = binding;
        this.config = config;
    }
}
