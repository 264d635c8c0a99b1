// Stands in for the library object that a setup helper initialises.
package unnamed;

public final class SetupTarget {
}
