/*
 * Adapts platform WindowInsets for the compat layer, converting gesture and tappable-element
 * insets to compat Insets on first request and keeping each in its own cache field.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsApi30 extends WindowInsetsWithCutout {
    public Insets systemGestureInsetsCache = null;
    public Insets mandatorySystemGestureInsetsCache = null;
    public Insets tappableElementInsetsCache = null;

    public WindowInsetsApi30(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public Insets getMandatorySystemGestureInsets() {
        if(this.mandatorySystemGestureInsetsCache == null) {
            // A null cache field means not yet converted, so each getter converts once per object
            // and later calls return the same Insets.
            this.mandatorySystemGestureInsetsCache = Insets.toCompatInsets(this.mPlatformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsetsCache;
    }

    @Override
    public Insets getSystemGestureInsets() {
        if(this.systemGestureInsetsCache == null) {
            this.systemGestureInsetsCache = Insets.toCompatInsets(this.mPlatformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsetsCache;
    }

    @Override
    public Insets getTappableElementInsets() {
        if(this.tappableElementInsetsCache == null) {
            this.tappableElementInsetsCache = Insets.toCompatInsets(this.mPlatformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsetsCache;
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // Delegates to the platform inset and wraps the resulting WindowInsets with no view.
        return WindowInsetsCompat.toWindowInsetsCompat(this.mPlatformInsets.inset(left, top, right, bottom), null);
    }

    @Override
    public void setStableInsets(Insets insets) {
        // No-op
    }
}
