// Stands in for a player registered on a video output, so the output can hand it a new surface.
package unnamed;

public final class SurfaceListener {
    public final ExoPlaybackEngine player;

    public SurfaceListener(ExoPlaybackEngine player) {
        this.player = player;
    }
}
