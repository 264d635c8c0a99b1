// Stands in for the format type a timed entry was read from.
package unnamed;

public interface EntryFormat {
}
