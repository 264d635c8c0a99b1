/*
 * Wraps an ActivityOptions and applies a PendingIntent background activity start mode in whatever
 * form the running platform level supports.
 */
package unnamed;

import android.app.ActivityOptions;
import android.os.Build;

public final class ActivityOptionsWrapper extends OptionsCompatBase {
    public final ActivityOptions options;

    public ActivityOptionsWrapper(ActivityOptions activityOptions) {
        super(4);
        this.options = activityOptions;
    }

    /**
     * On API 34 and up the mode is passed through unchanged. On 33 it becomes a launch-allowed
     * flag that is false only for mode 2. Below 33 nothing changes. Returns this for chaining.
     */
    public final ActivityOptionsWrapper setBackgroundStartMode(int i) {
        int i2 = Build.VERSION.SDK_INT;
        ActivityOptions activityOptions = this.options;
        if (i2 >= 34) {
            activityOptions.setPendingIntentBackgroundActivityStartMode(i);
        } else if (i2 >= 33) {
            activityOptions.setPendingIntentBackgroundActivityLaunchAllowed(i != 2);
        }
        return this;
    }
}
