package unnamed;

/**
 * Stand-in for the media library's tagged metadata frame: a metadata entry known by its frame id.
 */
public abstract class MetadataFrame extends MediaFrame {
    public final String id;

    public MetadataFrame(String id) {
        this.id = id;
    }
}
