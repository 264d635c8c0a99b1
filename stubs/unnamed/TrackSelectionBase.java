// Stands in for the media library's base track selection: a group, the chosen track indices in it
// and the selection's type; subclasses say which of those tracks is playing and why.
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class TrackSelectionBase {
    public final int type;
    public final TrackGroupInfo group;
    public final int[] tracks;
    public final int length;

    public TrackSelectionBase(int type, TrackGroupInfo group, int[] tracks) {
        if (tracks.length == 0) {
            throw new IllegalStateException("no tracks selected");
        }
        this.type = type;
        this.group = group;
        this.tracks = Arrays.copyOf(tracks, tracks.length);
        this.length = tracks.length;
    }

    public abstract int getSelectedIndex();

    public abstract Object getSelectionData();

    public abstract int getSelectionReason();

    public abstract void updateSelectedTrack(long positionUs, long bufferedUs, long durationUs, List queue, Cursor2[] cursors);
}
