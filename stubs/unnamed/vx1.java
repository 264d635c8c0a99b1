// Stands in for the cast dialog's overlay object: a snapshot of a list row drawn over the list while
// it animates out. It moves by g pixels and fades to alpha h over e ms with interpolator d; l is
// told when it ends.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Interpolator;

public final class vx1 {
    public final BitmapDrawable bitmap;
    public final Rect bounds;
    public float h;
    public long e;
    public Interpolator d;
    public int g;
    public Object l;
    public long startTime;
    public boolean started;

    public vx1(BitmapDrawable bitmap, Rect bounds) {
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.h = 1.0f;
    }

    public final void start(long now) {
        this.startTime = now;
        this.started = true;
    }

    /** Draws the object at time now; returns false once its animation has finished. */
    public final boolean draw(Canvas canvas, long now) {
        float fraction = !this.started || this.e <= 0 ? (this.started ? 1.0f : 0.0f) : Math.min(1.0f, (now - this.startTime) / (float) this.e);
        float eased = this.d == null ? fraction : this.d.getInterpolation(fraction);
        int offset = (int) (this.g * eased);
        if (this.bounds != null) {
            this.bitmap.setBounds(this.bounds.left, this.bounds.top + offset, this.bounds.right, this.bounds.bottom + offset);
        }
        this.bitmap.setAlpha((int) (255 * (1.0f + (this.h - 1.0f) * eased)));
        this.bitmap.draw(canvas);
        return !this.started || fraction < 1.0f;
    }
}
