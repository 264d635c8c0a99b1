// Stands in for appcompat's menu popup (MenuPopup, a host part): the menu (k), dismiss listener (q),
// anchor (m), presenter callback (f), icon (n), gravity (o), title (r), offsets (p, s) and epicenter
// (field q) that the popup helper gives it; show() shows a popup window of its menu at the anchor.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public abstract class kk1 implements um2 {
    public final Context context;
    public final PopupWindow window;
    public ck1 menu;
    public View anchor;
    public tk1 presenterCallback;
    public boolean forceShowIcon;
    public int gravity;
    public boolean showTitle;
    public int horizontalOffset;
    public int verticalOffset;
    public Rect q;

    public kk1(Context context) {
        this.context = context;
        this.window = new PopupWindow(new LinearLayout(context), -2, -2, true);
    }

    public void k(ck1 menu) {
        this.menu = menu;
    }

    public void q(PopupWindow.OnDismissListener listener) {
        this.window.setOnDismissListener(listener);
    }

    public void m(View anchor) {
        this.anchor = anchor;
    }

    public void f(tk1 callback) {
        this.presenterCallback = callback;
    }

    public void n(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void o(int gravity) {
        this.gravity = gravity;
    }

    public void r(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void p(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public void s(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void show() {
        if (this.q != null) {
            this.window.setEpicenterBounds(this.q);
        }
        this.window.showAsDropDown(this.anchor, this.horizontalOffset, this.verticalOffset, this.gravity);
    }

    @Override
    public boolean a() {
        return this.window.isShowing();
    }
}
