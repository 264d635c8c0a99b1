// Stands in for Kotlin's marker for read-only collection types (kotlin.jvm.internal.markers.KMappedMarker).
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface IteratorMarker extends KMappedMarker {
}
