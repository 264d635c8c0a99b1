// Stands in for a coroutine library node kept by a suspended state machine (ContinuationState).
package unnamed;

public final class StateNode {
}
