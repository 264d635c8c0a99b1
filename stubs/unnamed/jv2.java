// Stands in for the result that a Converter gives; no caller reads anything from it.
package unnamed;

public interface jv2 {
}
