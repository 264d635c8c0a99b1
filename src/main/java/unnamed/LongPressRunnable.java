/*
 * Two actions on the view t of an up0 listener. Kind 0 stops the parent from intercepting touches.
 * Any other kind calls a(), then checks the view and c() before taking over the gesture.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable implements Runnable {
    public final int kind;
    public final up0 listener;

    public LongPressRunnable(up0 listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewParent parent = this.listener.t.getParent();
                // When the view has no parent, nothing happens.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                up0 forwardingListener = this.listener;
                forwardingListener.a();
                View view = forwardingListener.t;
                // Takes over only for an enabled view that is not long-clickable, and only when
                // c() returns true. A disabled view still gets the a() call.
                if (view.isEnabled() && !view.isLongClickable() && forwardingListener.c()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Cancels the pending touch sequence on the view.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    // A MotionEvent from obtain must be recycled after dispatch, and it is not
                    // reused after that.
                    obtain.recycle();
                    // w is set only on this takeover path.
                    forwardingListener.w = true;
                    return;
                }
                return;
        }
    }
}
