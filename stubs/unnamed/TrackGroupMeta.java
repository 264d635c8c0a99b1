// Stands in for the media library's track group: formats of one kind (type 1 audio, 2 video, 3 text) that a stream offers.
package unnamed;

public final class TrackGroupMeta {
    public final String id;
    public final int type;
    public final StreamFormat[] formats;

    public TrackGroupMeta(String id, int type, StreamFormat[] formats) {
        this.id = id;
        this.type = type;
        this.formats = formats;
    }
}
