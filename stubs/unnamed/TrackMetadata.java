// Stands in for the track metadata that a ResponseHandler's request carries; its callers read no
// member of it.
package unnamed;

public interface TrackMetadata {
}
