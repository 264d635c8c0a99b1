/*
 * Attaches androidx's ReportFragment lifecycle callbacks to a given activity through its
 * registerActivityLifecycleCallbacks hook.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.ReportFragment;

public final class ActivityLifecycleRegistrar {

    public ActivityLifecycleRegistrar() {

    }

    public static void register(Activity activity) {
        activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
    }
}
