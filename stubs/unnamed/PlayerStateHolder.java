// Stands in for the lifecycle library's store of retained state that a host hands its fragments.
package unnamed;

public final class PlayerStateHolder {
    public Object state;
}
