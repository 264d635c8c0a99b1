/*
 * Answers bounding-rect queries for an inset type by mapping the type through InsetTypeMapper to
 * its platform value and asking the wrapped platform WindowInsets, with or without visibility
 * taken into account. reset has no state to clear.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class BoundingRectsWindowInsets extends WindowInsetsImpl {
    public BoundingRectsWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public void reset() {
    }

    @Override
    public List<Rect> getBoundingRects(int i) {
        return platformInsets.getBoundingRects(InsetTypeMapper.toPlatformType(i));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int i) {
        return platformInsets.getBoundingRectsIgnoringVisibility(InsetTypeMapper.toPlatformType(i));
    }
}
