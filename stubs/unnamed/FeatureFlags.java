// Stands in for the media router singleton that the cast library uses to discover cast routes. Its
// callbacks are attached, but it never finds a device and keeps media transfer off.
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;

public final class FeatureFlags {
    public static FeatureFlags INSTANCE;
    public final Context context;
    public final ArrayList schedulers = new ArrayList();

    public FeatureFlags(Context context) {
        this.context = context;
    }

    public static FeatureFlags getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new FeatureFlags(context.getApplicationContext());
        }
        return INSTANCE;
    }

    public static FeatureFlags get() {
        return INSTANCE;
    }

    /** Route changes are only made on the main thread. */
    public static void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The media router must be used on the main thread");
        }
    }

    public final boolean isEnabled() {
        return false;
    }

    public final void attach(Scheduler scheduler) {
        this.schedulers.add(scheduler);
    }
}
