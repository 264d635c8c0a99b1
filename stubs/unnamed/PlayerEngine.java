// Stands in for the media library's player interface as the player screen's tasks hold the engine:
// ExoPlaybackEngine implements it.
package unnamed;

public interface PlayerEngine {
    long getDuration();

    int getCurrentItemIndex();

    void seekTo(long positionMs, int itemIndex);
}
