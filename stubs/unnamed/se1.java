// Stands in for the media library's clipping settings builder of a media item; built empty for the
// placeholder item of SingleWindowTimeline.
package unnamed;

public final class se1 {
}
