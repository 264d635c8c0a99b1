// Stands in for the media library's callback of the stuck-player detector: a stall error goes to the
// player, which stops with it.
package unnamed;

public final class PlaybackErrorReporter {
    public final ExoPlaybackEngine playbackHandler;

    public PlaybackErrorReporter(ExoPlaybackEngine playbackHandler) {
        this.playbackHandler = playbackHandler;
    }
}
