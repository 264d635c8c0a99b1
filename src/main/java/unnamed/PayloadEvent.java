/*
 * Immutable event that carries one EventPayload; toString always prints the EventPayload class
 * literal, not the payload's runtime class.
 */
package unnamed;

public final class PayloadEvent {
    public final EventPayload payload;

    public PayloadEvent(final EventPayload payload) {
        super();
        this.payload = payload;
    }

    @Override
    public final String toString() {
        final Class<EventPayload> type = EventPayload.class;
        return "Event{type: " + type + ", payload: " + this.payload + "}";
    }
}
