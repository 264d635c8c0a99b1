// Stands in for the work-scheduling library's worker result: the base of success, failure and retry.
package unnamed;

public abstract class ResultBase {
}
