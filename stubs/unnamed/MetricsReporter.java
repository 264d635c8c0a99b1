// Stands in for the media library's metrics listener: it hands each event to the platform's
// playback metrics session (android.media.metrics.PlaybackSession).
package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public final class MetricsReporter {
    public final PlaybackSession session;

    public MetricsReporter(PlaybackSession session) {
        this.session = session;
    }

    /**
     * Each method here only forwards a finished event to the platform session; the media library's
     * listener builds these events itself from player callbacks.
     */
    public final void reportTrackChange(TrackChangeEvent event) {
        this.session.reportTrackChangeEvent(event);
    }

    public final void reportNetwork(NetworkEvent event) {
        this.session.reportNetworkEvent(event);
    }

    public final void reportPlaybackError(PlaybackErrorEvent event) {
        this.session.reportPlaybackErrorEvent(event);
    }

    public final void reportPlaybackMetrics(PlaybackMetrics metrics) {
        this.session.reportPlaybackMetrics(metrics);
    }

    public final void reportPlaybackState(PlaybackStateEvent event) {
        this.session.reportPlaybackStateEvent(event);
    }
}
