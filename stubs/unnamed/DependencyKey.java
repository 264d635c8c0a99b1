// Stands in for the component library's dependency: the key of the type a component needs, and
// whether it is required.
package unnamed;

public final class DependencyKey {
    public final Object target;
    public final boolean required;

    public DependencyKey(Object target, boolean required) {
        this.target = target;
        this.required = required;
    }

    public static DependencyKey required(Class type) {
        return new DependencyKey(TypeKeys.of(type), true);
    }
}
