// Stand-in for Kotlin's "no when branch matched" failure (library internal).
package unnamed;

public final class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException() {
        super();
    }
}
