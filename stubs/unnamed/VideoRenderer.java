// Stands in for the media engine's video output: the surface made from a surface texture, and the
// players fed by it.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoRenderer {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
