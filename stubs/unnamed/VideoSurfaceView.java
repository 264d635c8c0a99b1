// Stands in for the media library's spherical/GL video view: the surface made from its texture and
// the listeners that are handed each new surface.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoSurfaceView {
    public static final int FLAGS = 0;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
}
