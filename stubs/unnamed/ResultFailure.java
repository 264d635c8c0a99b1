// Stand-in for a failed result value (library internal); the same thing as Failure.
package unnamed;

public final class ResultFailure extends Failure {
    public ResultFailure(Throwable exception) {
        super(exception);
    }
}
