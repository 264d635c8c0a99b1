// Stands in for the media library's media clock: a playback position and the parameters it advances with.
package unnamed;

public interface MediaClock {
    long getPositionUs();

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    boolean isEnded();
}
