// Stands in for the Kotlin runtime's sequence type as the player manager holds it.
package unnamed;

public interface ValueSequence {
}
