// Stands in for androidx's WindowInsetsCompat implementation base: the platform insets of one
// WindowInsetsCompat and what can be asked of them. Before the API-level subclasses there is no
// cutout, no bounding rect, and the gesture and tappable insets are the system window insets.
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsImpl {
    public final WindowInsetsCompat host;
    public final WindowInsets mPlatformInsets;
    public final WindowInsets platformInsets;
    public DisplayCutoutCompat mDisplayCutoutCompat;
    public Insets mConsumedInsets;

    public WindowInsetsImpl(WindowInsetsCompat host, WindowInsets insets) {
        this.host = host;
        this.mPlatformInsets = insets;
        this.platformInsets = insets;
    }

    public static boolean equalsHelper(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public WindowInsetsCompat consumeDisplayCutout() {
        return this.host;
    }

    public DisplayCutoutCompat getDisplayCutoutCompat() {
        return null;
    }

    public void reset() {
    }

    public List<Rect> getBoundingRects(int type) {
        return Collections.emptyList();
    }

    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        return Collections.emptyList();
    }

    public Insets getSystemGestureInsets() {
        return Insets.toCompatInsets(this.mPlatformInsets.getSystemWindowInsets());
    }

    public Insets getMandatorySystemGestureInsets() {
        return getSystemGestureInsets();
    }

    public Insets getTappableElementInsets() {
        return getSystemGestureInsets();
    }

    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        return WindowInsetsCompat.toWindowInsetsCompat(this.mPlatformInsets.inset(left, top, right, bottom), null);
    }

    public void setStableInsets(Insets insets) {
    }

    /** The insets of the types in the compat type mask; none before the API-level subclasses. */
    public Insets getInsets(int typeMask) {
        return Insets.NONE;
    }

    public Insets getInsetsIgnoringVisibility(int typeMask) {
        return Insets.NONE;
    }

    public boolean isVisible(int typeMask) {
        return true;
    }

    /** Takes the root view's bounds for later inset calculations; nothing to take here. */
    public void applyRootView(View rootView) {
    }

    /** The bounding rects of the types in the mask, as an insets builder copies them. */
    public List<Rect> getRects(int typeMask) {
        return getBoundingRects(typeMask);
    }

    public List<Rect> getSecondaryRects(int typeMask) {
        return getBoundingRectsIgnoringVisibility(typeMask);
    }
}
