// Stands in for the media engine's listener told of each video frame about to be rendered.
package unnamed;

import android.media.MediaFormat;

public interface VideoFrameListener {
    void onFrameRendered(long presentationTimeUs, long releaseTimeNs, Format2 format, MediaFormat mediaFormat);
}
