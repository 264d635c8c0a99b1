/*
 * Reads and changes the content sensitivity of one view, looked up by ID in the host activity. The
 * platform calls are used only on API 35 and later. The constructor registers the new controller
 * on the given channel object, so calls that arrive through that channel reach this instance.
 */
package unnamed;

import android.os.Build;
import android.view.View;

/**
 * Controller cho API setContentSensitivity() (Android 15+ / API 35).
 */
public final class ContentSensitivityController {
    public final int viewId;
    public FlutterHostActivity activity;
    public final qv1 channel;

    public ContentSensitivityController(int viewId, FlutterHostActivity activity, qv1 channel) {
        this.activity = activity;
        this.viewId = viewId;
        this.channel = channel;
        // The controller is written into the channel's r field, so if several controllers share
        // one channel, only the last one constructed stays registered.
        channel.r = this;
    }

    public final int getContentSensitivity() {
        if (Build.VERSION.SDK_INT >= 35) {
            View flutterView = activity.findViewById(viewId);
            if (flutterView != null) {
                return flutterView.getContentSensitivity();
            }
            Checks.d(f91.k("FlutterView with ID ", viewId, "not found"));
            // A missing view is passed to Checks.d, and 0 is returned instead of a read value.
            return 0;
        }
        // Below API 35 the view is never looked up, and this fixed value is returned.
        return 2; // CONTENT_SENSITIVITY_NOT_SENSITIVE
    }

    public final void setContentSensitivity(int type) {
        if (Build.VERSION.SDK_INT >= 35) {
            View flutterView = activity.findViewById(viewId);
            if (flutterView != null) {
                // An unchanged value returns early, which skips both the setter and the invalidate
                // redraw.
                if (flutterView.getContentSensitivity() == type) return;
                flutterView.setContentSensitivity(type);
                flutterView.invalidate();
            } else {
                Checks.d(f91.k("FlutterView with ID ", viewId, "not found"));
            }
        } else {
            // On older devices this only passes the message to Checks.k and changes no view state.
            Checks.k("isSupported() should be called before attempting to set content sensitivity as it is not supported on this device.");
        }
    }
}
