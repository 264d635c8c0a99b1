/*
 * An immutable record of a stored event: its id, transport context and event, with equality,
 * hashing and text built from all three.
 */
package unnamed;

public final class PersistedEvent {
    public final long id;
    public final EventInternal event;
    public final TransportContext transportContext;

    /**
     * Arguments come in the order id, context, event, which differs from the order of the field
     * declarations.
     */
    public PersistedEvent(long id, TransportContext transportContext, EventInternal eventInternal) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = eventInternal;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEvent) {
            PersistedEvent persisted = (PersistedEvent) o;
            return this.id == persisted.id && this.transportContext.equals(persisted.transportContext) && this.event.equals(persisted.event);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long l = this.id;
        // The 64-bit id is folded to an int by XORing its two halves (id 1 gives 1). Each field is
        // then XORed in and mixed by multiplying by 1000003, so equal records hash alike.
        int h = 1000003 * (((((int) (l ^ (l >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode());
        return h ^ event.hashCode();
    }

    @Override
    public final String toString() {
        long id = this.id;
        TransportContext context = this.transportContext;
        EventInternal eventInternal = this.event;
        return "PersistedEvent{id=" + id + ", transportContext=" + context + ", event=" + eventInternal + "}";
    }
}
