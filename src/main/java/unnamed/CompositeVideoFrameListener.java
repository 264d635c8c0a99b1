/*
 * Forwards every rendered-frame notification, unchanged, to two listeners held in final fields.
 */
package unnamed;

import android.media.MediaFormat;

public final class CompositeVideoFrameListener implements VideoFrameListener {
    public final SourceConfig first;
    public final VideoFrameListener second;

    public CompositeVideoFrameListener(SourceConfig sourceConfig1, VideoFrameListener videoFrameListener2) {
        this.first = sourceConfig1;
        this.second = videoFrameListener2;
    }

    @Override
    public final void onFrameRendered(long presentationTimeUs, long releaseTimeNs, Format2 format2, MediaFormat mediaFormat) {
        // The wrapped listener is notified before the SourceConfig, so the SourceConfig sees each
        // frame only after that call returns.
        this.second.onFrameRendered(presentationTimeUs, releaseTimeNs, format2, mediaFormat);
        this.first.onFrameRendered(presentationTimeUs, releaseTimeNs, format2, mediaFormat);
    }
}
