/*
 * Holds a track's id, label and index. The long constructor keeps only group_count, group_type and
 * info and ignores its other arguments. toTrackInfo copies the three fields into a new TrackInfo.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Track {
    public int id;
    public String label;
    public int index;

    public Track(int group_count, String group_type, double start, double end, double duration, double position, int info, int flags, ByteBuffer data) {
        this.id = group_count;
        this.label = group_type;
        this.index = info;
    }

    public Track() {
    }

    public TrackInfo toTrackInfo() {
        TrackInfo ret = new TrackInfo();
        ret.id = this.id;
        ret.index = this.index;
        ret.label = this.label;

        return ret;
    }
}
