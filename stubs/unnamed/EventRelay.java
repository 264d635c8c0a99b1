// Stand-in for an event relay (library internal): the indexed callback events are handed to.
package unnamed;

public final class EventRelay {
    public final Object target;

    public EventRelay(Object target) {
        this.target = target;
    }
}
