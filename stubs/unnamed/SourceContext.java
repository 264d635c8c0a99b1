// Stands in for the media library's player context handed to a media source when it is prepared.
package unnamed;

public final class SourceContext {
}
