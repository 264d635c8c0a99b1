/*
 * Exposes DefaultFunction.INSTANCE as a shared TriFunction, passed through
 * Preconditions.requireArity with 3 when the class loads.
 */
package unnamed;

public abstract class SharedHolder {

    public static final TriFunction DEFAULT;

    static {
        DefaultFunction role = DefaultFunction.INSTANCE;
        Preconditions.requireArity(3, role);
        DEFAULT = role;
    }

}
