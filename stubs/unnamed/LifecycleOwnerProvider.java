// Stands in for the fragment library's host view of a lifecycle owner: the lifecycle its fragments
// follow.
package unnamed;

public interface LifecycleOwnerProvider {
    LifecycleHandle getLifecycleOwner();
}
