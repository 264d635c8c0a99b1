// Stands in for the Flutter engine's activity binding: the attached activity and the plugins'
// permission-result listeners.
package unnamed;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public final class FlutterEngineActivityPluginBinding implements ActivityPluginBinding {
    public final Activity activity;
    public final Set<RequestPermissionsResultListener> onRequestPermissionsResultListeners = new HashSet<>();

    public FlutterEngineActivityPluginBinding(Activity activity) {
        this.activity = activity;
    }

    public final void addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
        this.onRequestPermissionsResultListeners.add(listener);
    }
}
