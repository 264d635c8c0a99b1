// Stands in for the widget library's touch-forwarding listener under the name the spinner's popup
// action uses; the same listener as up0, whose start of forwarding (c) is onForwardingStarted here.
package unnamed;

import android.view.View;

public abstract class TouchForwardingListener extends up0 {
    public TouchForwardingListener(View source) {
        super(source);
    }

    public abstract ShowablePopup getPopup();

    public abstract boolean onForwardingStarted();

    @Override
    public final boolean c() {
        return onForwardingStarted();
    }
}
