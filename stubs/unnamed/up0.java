// Stands in for the widget library's touch-forwarding listener under its short name: a press held on
// the source view t starts forwarding (LongPressRunnable kind 1), which c() answers, e.g. by showing
// a popup; w tells that forwarding runs. a() cancels the pending runnables.
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class up0 implements View.OnTouchListener {
    public final View t;
    public boolean w;
    public LongPressRunnable disallowIntercept;
    public LongPressRunnable triggerLongPress;

    public up0(View t) {
        this.t = t;
    }

    public abstract boolean c();

    public final void a() {
        if (this.triggerLongPress != null) {
            this.t.removeCallbacks(this.triggerLongPress);
        }
        if (this.disallowIntercept != null) {
            this.t.removeCallbacks(this.disallowIntercept);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.w = false;
                if (this.disallowIntercept == null) {
                    this.disallowIntercept = new LongPressRunnable(this, 0);
                }
                this.t.postDelayed(this.disallowIntercept, ViewConfiguration.getTapTimeout());
                if (this.triggerLongPress == null) {
                    this.triggerLongPress = new LongPressRunnable(this, 1);
                }
                this.t.postDelayed(this.triggerLongPress, (ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout()) / 2);
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                a();
                boolean wasForwarding = this.w;
                this.w = false;
                return wasForwarding;
            default:
                return this.w;
        }
    }
}
