// Stand-in for the androidx.window Consumer that a WindowBackend caller registers; it takes the
// same layout info values as LayoutInfoConsumer.
package unnamed;

public interface InfoConsumer extends LayoutInfoConsumer {
}
