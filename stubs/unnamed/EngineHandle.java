// Stands in for the Flutter engine (FlutterEngine): a Dart executor with its messenger, and the
// plugins attached to it. No Dart code runs; the Dart side of each channel is whatever a test or
// the start command sets with PlayerContext.setDartHandler.
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EngineHandle {
    public final Context applicationContext;
    public final EngineClient executor;
    public final EngineClient dartExecutor;
    public final List<FlutterPlugin> plugins = new ArrayList<>();
    public FlutterEngineActivityPluginBinding activityBinding;

    public EngineHandle(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.executor = new EngineClient(new DefaultEngine());
        this.dartExecutor = this.executor;
        this.executor.engine.attached = true;
    }

    /**
     * Unlike Flutter's plugin registry, which skips a plugin class already added, this adds a
     * duplicate and attaches it again.
     */
    public final void addPlugin(FlutterPlugin plugin) {
        this.plugins.add(plugin);
        plugin.onAttachedToEngine(new FlutterPluginBinding(this.applicationContext, this.executor.binaryMessenger));
        if (this.activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(this.activityBinding);
        }
    }

    public final void attachToActivity(Activity activity) {
        this.activityBinding = new FlutterEngineActivityPluginBinding(activity);
        for (FlutterPlugin plugin : this.plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(this.activityBinding);
            }
        }
    }

    public final void detachFromActivity() {
        for (FlutterPlugin plugin : this.plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        this.activityBinding = null;
    }

    /**
     * Unlike FlutterEngine's destroy, this never calls onDetachedFromActivity on activity-aware
     * plugins first.
     */
    public final void destroy() {
        FlutterPluginBinding binding = new FlutterPluginBinding(this.applicationContext, this.executor.binaryMessenger);
        for (FlutterPlugin plugin : this.plugins) {
            plugin.onDetachedFromEngine(binding);
        }
        this.plugins.clear();
        this.executor.engine.attached = false;
    }
}
