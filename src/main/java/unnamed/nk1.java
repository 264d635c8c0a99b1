/*
 * Builds and shows a popup for menu b anchored to view e, creating it lazily and caching it in i.
 * a() chooses bm when the screen's smaller side is at least the cascading-menu threshold and rr2
 * otherwise, then copies the stored settings into it. d() shows the popup, optionally at an offset
 * with a touch rectangle around that point. c() clears the cache and forwards to the dismiss
 * listener j; k is handed to every popup it builds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dorromex.dorromex.R;

import java.util.WeakHashMap;

public class nk1 {
    /**
     * Resolved against the anchor's layout direction in d; a right-hand result shifts the x offset
     * by the anchor width.
     */
    public int f = Gravity.START;
    public final Context a;
    public final ck1 b;
    public final boolean c;
    public final int d;
    public final lk1 k = new lk1(this);
    public View e;
    public tk1 h;
    public kk1 i;
    public PopupWindow.OnDismissListener j;
    public boolean g;

    public nk1(Context context, ck1 menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.a = context;
        this.b = menu;
        this.e = anchorView;
        this.c = overflowOnly;
        this.d = popupStyleAttr;
    }

    public final kk1 a() {
        kk1 standardMenuPopup;
        kk1 menuPopup = this.i;
        if (menuPopup == null) {
            Context context = this.a;
            Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            mk1.a(defaultDisplay, point);
            // Cascading menus only on screens wide enough for them
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                Context context2 = this.a;
                View view = this.e;
                int i = this.d;
                boolean z = this.c;
                standardMenuPopup = new bm(context2, view, i, z);
            } else {
                Context context3 = this.a;
                View view2 = this.e;
                int i2 = this.d;
                boolean z2 = this.c;
                standardMenuPopup = new rr2(context3, this.b, view2, i2, z2);
            }
            // Settings are copied only when the popup is created, so changes to h, g or f after
            // caching take effect only once c() has cleared i.
            standardMenuPopup.k(this.b);
            standardMenuPopup.q(this.k);
            standardMenuPopup.m(this.e);
            standardMenuPopup.f(this.h);
            standardMenuPopup.n(this.g);
            standardMenuPopup.o(this.f);
            this.i = standardMenuPopup;
            return standardMenuPopup;
        }
        return menuPopup;
    }

    /**
     * False whenever no popup is cached, even if one was shown earlier.
     */
    public final boolean b() {
        um2 menuPopup = this.i;
        return menuPopup != null && menuPopup.a();
    }

    public void c() {
        this.i = null;
        PopupWindow.OnDismissListener onDismissListener = this.j;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void d(int i, int i2, boolean z, boolean z2) {
        kk1 popup = a();
        popup.r(z2);
        if (z) {
            int i3 = this.f;
            WeakHashMap weakHashMap = c83.a;
            // Masking with 7 keeps the horizontal gravity and 5 is RIGHT; for example, with an
            // anchor 200 px wide, x=300 and END gravity in left-to-right layout, x becomes 100.
            if ((Gravity.getAbsoluteGravity(i3, this.e.getLayoutDirection()) & 7) == 5) {
                i -= this.e.getWidth();
            }
            popup.p(i);
            popup.s(i2);
            // Half of 48 dp in pixels; at density 2.0 that is 48, so the rectangle runs from
            // (x-48, y-48) to (x+48, y+48).
            int i4 = (int) ((48.0f * this.a.getResources().getDisplayMetrics().density) / 2.0f);
            popup.q = new Rect(i - i4, i2 - i4, i + i4, i2 + i4);
        }
        popup.show();
    }
}
