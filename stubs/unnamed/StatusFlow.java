// Stands in for the work scheduler's flow of one constraint's status for a network request.
package unnamed;

public interface StatusFlow {
}
