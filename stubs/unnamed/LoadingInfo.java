// Stands in for the media engine's loading info: the playback position and speed at which a period
// is asked to continue loading.
package unnamed;

public final class LoadingInfo {
    public final long playbackPositionUs;
    public final float playbackSpeed;

    public LoadingInfo(long playbackPositionUs, float playbackSpeed) {
        this.playbackPositionUs = playbackPositionUs;
        this.playbackSpeed = playbackSpeed;
    }
}
