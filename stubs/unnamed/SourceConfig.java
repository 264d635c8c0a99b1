// Stands in for the media library's video frame listener of a source configuration; it hears each
// rendered frame like any VideoFrameListener.
package unnamed;

public interface SourceConfig extends VideoFrameListener {
}
