// Stands in for the Kotlin reflection library's base of lookup keys: a key type with no state of its own.
package unnamed;

public abstract class KeyBase {
}
