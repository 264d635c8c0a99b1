// Stands in for a Firebase component that a scoped service is built with.
package unnamed;

public interface ServiceDependency {
}
