// Stands in for the media library's period that a media source creates and later releases.
package unnamed;

public interface SourcePeriod {
}
