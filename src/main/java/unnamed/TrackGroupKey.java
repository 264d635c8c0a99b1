/*
 * Holds a group id, a track id, offsets and ChunkInfo tracks. toPath joins the two ids with a
 * slash, so group "video" and track "720p" give "video/720p".
 */
package unnamed;

public final class TrackGroupKey {
    public final String groupId;
    public final String trackId;
    public final long[] offsets;
    public final ChunkInfo[] tracks;

    public TrackGroupKey(String groupId, String trackId, long[] offsets, ChunkInfo[] tracks) {
        this.groupId = groupId;
        this.trackId = trackId;
        this.offsets = offsets;
        this.tracks = tracks;
    }

    public final String toPath() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.groupId);
        sb.append("/");
        sb.append(this.trackId);
        return sb.toString();
    }
}
