/*
 * Holds a track selection that never changes. It always reports index 0 with reason 0 and no data,
 * and it ignores every update, so the first track of the group stays selected.
 */
package unnamed;

import java.util.List;

public final class NoOpTrackSelection extends TrackSelectionBase {
    @Override
    public final int getSelectedIndex() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    public NoOpTrackSelection(int group, TrackGroupInfo trackGroup, int[] tracks) {
        super(group, trackGroup, tracks);
    }

    @Override
    public final void updateSelectedTrack(long positionUs, long bufferedUs, long durationUs, List queue, Cursor2[] cursors) {
    }
}
