// Stands in for the media library's position info of a discontinuity.
package unnamed;

public final class PlayerPosition {
    public final int mediaItemIndex;
    public final long positionMs;

    public PlayerPosition(int mediaItemIndex, long positionMs) {
        this.mediaItemIndex = mediaItemIndex;
        this.positionMs = positionMs;
    }
}
