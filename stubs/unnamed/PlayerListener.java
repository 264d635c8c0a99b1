// Stands in for the media library's player listener: every callback does nothing unless overridden.
package unnamed;

public interface PlayerListener {
    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onVideoSizeChanged(l73 videoSize) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onCuesChanged(tw cueGroup) {
    }

    default void onPlayerError(f12 error) {
    }

    default void onTracksChanged(t03 tracks) {
    }

    default void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
    }

    default void onFallbackRequested() {
    }

    /** A boolean setting of the player changed to value. */
    default void update(boolean value) {
    }

    default void onValueChanged(Object value) {
    }
}
