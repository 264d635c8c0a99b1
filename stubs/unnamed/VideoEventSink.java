// Stands in for the media engine's video renderer event listener, which the engine's caller hands
// in: told of each new video size and of the first frame rendered to a surface.
package unnamed;

import android.view.Surface;

public interface VideoEventSink {
    void onVideoSizeChanged(VideoDimensions videoSize);

    void onFirstFrameRendered(Surface surface);
}
