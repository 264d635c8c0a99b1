// Stands in for the media library's live configuration of an item.
package unnamed;

/**
 * Unlike the library's live configuration, has no value equality: configurations with equal fields
 * compare unequal.
 */
public final class PlaybackSpeed {
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public PlaybackSpeed(SpeedBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
        this.minOffsetMs = builder.minOffsetMs;
        this.maxOffsetMs = builder.maxOffsetMs;
        this.minPlaybackSpeed = builder.minPlaybackSpeed;
        this.maxPlaybackSpeed = builder.maxPlaybackSpeed;
    }

    public final SpeedBuilder buildUpon() {
        SpeedBuilder builder = new SpeedBuilder();
        builder.targetOffsetMs = this.targetOffsetMs;
        builder.minOffsetMs = this.minOffsetMs;
        builder.maxOffsetMs = this.maxOffsetMs;
        builder.minPlaybackSpeed = this.minPlaybackSpeed;
        builder.maxPlaybackSpeed = this.maxPlaybackSpeed;
        return builder;
    }
}
