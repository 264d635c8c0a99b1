// Stands in for the object that a codec's queued callbacks are drained to; the callbacks read what
// they need of it.
package unnamed;

public interface Receiver {
}
