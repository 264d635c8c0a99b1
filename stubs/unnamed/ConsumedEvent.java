// Stands in for an event the media library hands to an EventConsumer.
package unnamed;

public interface ConsumedEvent {
}
