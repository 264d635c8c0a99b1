// Stands in for the work scheduler's base constraint controller: a NetworkCheck that the built-in
// constraint controllers share.
package unnamed;

public interface BaseCheck extends NetworkCheck {
}
