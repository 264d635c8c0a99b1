// Stands in for the dependency-injection library's description of a value that a component
// needs (MissingValueException names it in its message through toString).
package unnamed;

public interface Dependency {
}
