// Stands in for the fragment library's child fragment manager that a fragment host
// (PlayerActivityDelegate) creates and holds; the app adds no fragments through it.
package unnamed;

public final class ChildManager {
}
