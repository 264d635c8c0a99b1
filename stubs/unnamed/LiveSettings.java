// Stands in for the media engine's live-playback settings of a media item.
package unnamed;

public final class LiveSettings {
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public LiveSettings(LiveSettingsBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
        this.minOffsetMs = builder.minOffsetMs;
        this.maxOffsetMs = builder.maxOffsetMs;
        this.minPlaybackSpeed = builder.minPlaybackSpeed;
        this.maxPlaybackSpeed = builder.maxPlaybackSpeed;
    }

    public final LiveSettingsBuilder toBuilder() {
        LiveSettingsBuilder builder = new LiveSettingsBuilder();
        builder.targetOffsetMs = this.targetOffsetMs;
        builder.minOffsetMs = this.minOffsetMs;
        builder.maxOffsetMs = this.maxOffsetMs;
        builder.minPlaybackSpeed = this.minPlaybackSpeed;
        builder.maxPlaybackSpeed = this.maxPlaybackSpeed;
        return builder;
    }
}
