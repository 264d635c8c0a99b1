// Stands in for the cast controller dialog (cast is not served here, so it never shows a device):
// the state its group-list animation reads. U is the group list with its overlay objects, V its
// adapter, X the rows being added, Y the rows being removed, Z the rows animating out; e0 is a row
// height, x0/y0/z0 durations in ms and A0 the interpolator.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;

public class xg1 {
    public final OverlayList U;
    public ListAdapter V;
    public HashSet X;
    public HashSet Y;
    public final HashSet Z;
    public int e0;
    public long x0;
    public long y0;
    public long z0;
    public Interpolator A0;

    public xg1(Context context) {
        this.U = new OverlayList(context);
        this.Z = new HashSet();
        this.A0 = new LinearInterpolator();
    }

    /** The group list: draws its overlay objects above the rows until their animations end. */
    public static final class OverlayList extends ListView {
        public final ArrayList q;

        public OverlayList(Context context) {
            super(context);
            this.q = new ArrayList();
        }

        public final void startAnimationAll() {
            long now = SystemClock.uptimeMillis();
            for (Object overlay : this.q) {
                ((vx1) overlay).start(now);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            long now = SystemClock.uptimeMillis();
            for (int i = this.q.size() - 1; i >= 0; i--) {
                if (!((vx1) this.q.get(i)).draw(canvas, now)) {
                    this.q.remove(i);
                }
            }
            if (!this.q.isEmpty()) {
                invalidate();
            }
        }
    }
}
