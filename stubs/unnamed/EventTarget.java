// Stands in for the media library's event-listener marker type that player listeners implement.
package unnamed;

public interface EventTarget {
}
