// Stands in for the library base of a wrapper with nothing wrapped (EmptyWrapper).
package unnamed;

public abstract class BaseWrapper {
}
