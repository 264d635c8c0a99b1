// Stands in for the media library value kept second in a four-part cache key (QuadKey).
package unnamed;

public final class SecondValue {
}
