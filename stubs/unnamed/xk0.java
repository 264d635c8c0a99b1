// Stands in for a library suspend function of one argument under its short name: a takes the
// argument and its continuation last, and a resumed state machine (SuspendContinuation2) calls it
// again with itself to go on where it stopped.
package unnamed;

public interface xk0 {
    Object a(Object argument, ContinuationLike continuation);
}
