// Stands in for the library base of a record that carries no data of its own (NoOpRecord).
package unnamed;

public abstract class BaseRecord {
}
