// Stands in for the transition library's state of a running scene change, which a scene transition
// is handed; its callers read nothing of it.
package unnamed;

public final class TransitionState {
}
