// Stands in for a media-library consumer of ConsumedEvent values.
package unnamed;

public interface EventConsumer {
    void accept(ConsumedEvent event);
}
