/*
 * Builds each lazy value of MainActivity on its first request, choosing the branch by kind. The
 * profile branch reads the activity's isLargeScreen lazy as an ActivityManager and takes the TV
 * flag from activity.isLeanbackMode(), so it relies on those values being available.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.Build;

import com.dorromex.dorromex.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The lazy values of MainActivity, by kind: 0 the renderer recovery state, 1 whether the device is a
 * TV (leanback), 2 the ActivityManager (null when there is none), 3 the playback profile map.
 */
public final class ActivityLazyInit implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityLazyInit(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return new RendererRecovery(activity);
            case 1: {
                // A device with the leanback feature counts as a TV without checking the UI mode.
                if (activity.getPackageManager().hasSystemFeature("android.software.leanback")) {
                    return Boolean.TRUE;
                }
                Object uiMode = activity.getSystemService("uimode");
                // The instanceof test also fails on a null service, so a device without a
                // UiModeManager reports false.
                return Boolean.valueOf(uiMode instanceof UiModeManager
                        && ((UiModeManager) uiMode).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION);
            }
            case 2: {
                Object manager = activity.getSystemService("activity");
                // Anything that is not an ActivityManager, including null, becomes null, so
                // callers only need a null check.
                return manager instanceof ActivityManager ? manager : null;
            }
            default: {
                ActivityManager manager = (ActivityManager) activity.isLargeScreen.getValue();
                // LinkedHashMap keeps the keys in the order they are put.
                Map profile = new LinkedHashMap();
                profile.put("isTV", Boolean.valueOf(activity.isLeanbackMode()));
                profile.put("sdkInt", Integer.valueOf(Build.VERSION.SDK_INT));
                // Without an ActivityManager, lowRamDevice is false and memoryClassMb is 0.
                profile.put("lowRamDevice", Boolean.valueOf(manager != null && manager.isLowRamDevice()));
                profile.put("memoryClassMb", Integer.valueOf(manager != null ? manager.getMemoryClass() : 0));
                return profile;
            }
        }
    }
}
