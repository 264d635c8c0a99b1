/*
 * WebView that still runs its normal touch and click handling but returns false from onTouchEvent
 * and performClick. The events therefore appear unconsumed to whoever dispatched them, and touch
 * handling can continue in a parent view.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class TouchDisabledWebView extends WebView {
    public TouchDisabledWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }
}
