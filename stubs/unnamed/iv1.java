// Stands in for the JSON library's object constructor under its short name: makes a new empty
// instance of a type on request; the same as ValueProvider.
package unnamed;

public interface iv1 extends ValueProvider {
}
