package unnamed;

/**
 * Stand-in for the media library's metadata entry: one frame read from a stream's metadata.
 */
public abstract class MediaFrame {
}
