// Stands in for the core library's consumer of one value (a configuration, a new intent); it is
// the same shape as Callback2.
package unnamed;

public interface ValueConsumer extends Callback2 {
}
