// Stands in for the library base of a timed entry (TimedEntry adds the timestamp).
package unnamed;

public abstract class BaseEntry {
}
