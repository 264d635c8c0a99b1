// Stands in for the track selector that ComponentFactory kind 2 builds for the player activity; it is
// the engine's StreamTrackSelector over the activity.
package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

public final class TrackSelector {
    public final StreamTrackSelector selector;

    public TrackSelector(NativePlayerActivity activity) {
        this.selector = new StreamTrackSelector(activity);
    }
}
