package unnamed;

import android.content.Context;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.util.Objects;

/**
 * Plugin that owns the workmanager's helpers (its dispatcher handle preferences and its work
 * wrapper) and the host API for as long as it is attached to an engine.
 */
public final class WorkManagerPlugin implements FlutterPlugin, DefaultsHolder {
    public FlutterPluginBinding binding;
    public BackgroundWorker worker;
    public ServiceHolder callbackHelper;
    public DispatcherHandlePreferences watchNextService;
    public long handle;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding bindingParam) {
        binding = bindingParam;
        Context context;
        // Throws NullPointerException if the binding has no application context, before any field
        // except binding is set.
        watchNextService = new DispatcherHandlePreferences(Objects.requireNonNull(context = bindingParam.applicationContext),
                new PluginCallback(20, this));
        callbackHelper = new ServiceHolder(context);
        // Registering this object on the messenger comes last, so calls only arrive once the
        // services above exist.
        Defaults.setUp(defaults, bindingParam.binaryMessenger, this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding bindingParam) {
        // Passing null removes this object as the handler on the messenger before the references
        // are dropped.
        Defaults.setUp(defaults, bindingParam.binaryMessenger, null);
        binding = null;
        callbackHelper = null;
    }
}
