// Stands in for the media library's default load control as the adaptive controller delegates to it.
package unnamed;

public abstract class Loader {
    public boolean playbackPending;
    public long targetBufferUs;

    public abstract boolean shouldStartLoading(LoadRequest loader, Format timeline, Allocator periodId, long positionUs);

    public abstract void onRelease(LoadRequest request);

    public abstract void stop(LoadRequest request);

    public abstract void onSessionEnd(LoadRequest request);

    public abstract void onTracksSelected(PlaybackInfo info, TrackGroupArray trackGroups, Renderer2[] selections);

    public abstract boolean checkDownSwitch(PlaybackInfo info);
}
