package unnamed;

import android.graphics.PointF;

/**
 * Maps a vertex index to its 2D point.
 */
public interface PointLookup {
    PointF pointFor(int vertexIndex);
}
