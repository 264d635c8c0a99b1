// Stands in for the fragment library's fragment as a back-stack operation names it: deferred is set
// while a pop waits to run its transition.
package unnamed;

public class TransitionOwner {
    public boolean deferred;
}
