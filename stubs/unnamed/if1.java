// Stands in for the cast framework's media load request data.
package unnamed;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONObject;

/**
 * Keeps only the media info, autoplay, start time and playback rate; the constructor drops every
 * other argument, which the cast class keeps.
 */
public final class if1 {
    public final MediaInfo mediaInfo;
    public final Boolean autoplay;
    public final long currentTimeMs;
    public final double playbackRate;

    public if1(MediaInfo mediaInfo, Object queueData, Boolean autoplay, long currentTimeMs, double playbackRate,
            long[] activeTrackIds, JSONObject customData, String credentials, String credentialsType,
            String atvCredentials, String atvCredentialsType, long requestId) {
        this.mediaInfo = mediaInfo;
        this.autoplay = autoplay;
        this.currentTimeMs = currentTimeMs;
        this.playbackRate = playbackRate;
    }
}
