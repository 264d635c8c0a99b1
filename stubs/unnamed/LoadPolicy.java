// Stands in for the media library's load control interface: when to load, when to start playing.
package unnamed;

public interface LoadPolicy {
    boolean shouldStartLoading(LoadRequest loader, Format timeline, Allocator periodId, long positionUs);

    void onRelease(LoadRequest request);

    void onStopped(LoadRequest request);

    boolean isPlaybackPending(LoadRequest request);

    void onSessionEnd(LoadRequest request);

    void onTracksSelected(PlaybackInfo info, TrackGroupArray trackGroups, Renderer2[] selections);

    LoadTask createLoadTask(LoadRequest request);

    boolean checkDownSwitch(PlaybackInfo info);

    long getTargetBufferUs(LoadRequest request);

    boolean isReadyToStart(PlaybackInfo info);
}
