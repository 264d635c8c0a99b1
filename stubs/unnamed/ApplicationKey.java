// Stands in for the lifecycle library's APPLICATION_KEY: the identity key under which creation
// extras hold the Application.
package unnamed;

public final class ApplicationKey {
}
