// Stands in for the state handed to a stats listener; an Accumulator is one.
package unnamed;

public interface Snapshot {
}
