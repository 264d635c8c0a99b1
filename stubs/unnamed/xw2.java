// Stand-in for the Play services task as a continuation (Fetcher) reads it: whether it succeeded,
// its result and its failure. Task is the task.
package unnamed;

public interface xw2 {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
