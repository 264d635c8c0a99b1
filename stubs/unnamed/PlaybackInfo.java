// Stands in for the media library's load control parameters: where playback is and how much is buffered.
package unnamed;

/**
 * Unlike the library's parameters, carries no player id, timeline or media period id.
 */
public final class PlaybackInfo {
    public final long positionUs;
    public final long bufferedDurationUs;
    public final float playbackSpeed;
    public final boolean playWhenReady;
    public final boolean rebuffering;
    public final long targetLiveOffsetUs;
    public final long lastRebufferRealtimeMs;

    public PlaybackInfo(long positionUs, long bufferedDurationUs, float playbackSpeed, boolean playWhenReady,
            boolean rebuffering, long targetLiveOffsetUs, long lastRebufferRealtimeMs) {
        this.positionUs = positionUs;
        this.bufferedDurationUs = bufferedDurationUs;
        this.playbackSpeed = playbackSpeed;
        this.playWhenReady = playWhenReady;
        this.rebuffering = rebuffering;
        this.targetLiveOffsetUs = targetLiveOffsetUs;
        this.lastRebufferRealtimeMs = lastRebufferRealtimeMs;
    }
}
