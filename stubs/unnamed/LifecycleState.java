// Stands in for the fragment library's lifecycle states that a transition record moves between.
package unnamed;

public enum LifecycleState {
    INITIALIZED, CREATED, STARTED, RESUMED
}
